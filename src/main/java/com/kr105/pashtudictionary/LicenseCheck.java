/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.kr105.pashtudictionary;

public class LicenseCheck {
}
