package com.mimerel.dinggovern.response;

/**
 * The payment details of a decoration order (AccountPayDecorTools). No screen reads a field yet.
 */
public class DecorationPayBean {
}
