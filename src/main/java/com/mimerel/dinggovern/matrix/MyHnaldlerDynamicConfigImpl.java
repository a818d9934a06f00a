/*
 * Class with no fields, constructors or methods of its own.
 */
package com.mimerel.dinggovern.matrix;

public class MyHnaldlerDynamicConfigImpl {
}
