package com.mimerel.dinggovern.response;

/**
 * One evaluation entry (EvaTools). No screen reads a field yet.
 */
public class EvaBean {
}
