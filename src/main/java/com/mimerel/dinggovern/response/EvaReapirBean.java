package com.mimerel.dinggovern.response;

/**
 * One evaluation tag of a repair. The screens keep these in lists without reading a field.
 */
public class EvaReapirBean {
}
