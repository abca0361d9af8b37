/*
 * Declares a class with no fields, methods or supertype beyond Object.
 */
package com.AlviNo.view.common;

public class FoodImageSelectAdapter {

}
