/*
 * Declares a class with no fields or methods.
 */
package com.solrolin.epbprcimp.executor;

public class JTableColumnTitle {
}
