/*
 * Declares an empty class with no fields or methods.
 */
package com.ixlevia.TextResource;

public class TextDataSource {
}
