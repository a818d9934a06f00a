/*
 * Declares a response type that has no fields or methods.
 */
package com.mimerel.dinggovern.response;

public class ConnectionBean {

}
