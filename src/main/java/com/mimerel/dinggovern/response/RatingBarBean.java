package com.mimerel.dinggovern.response;

/**
 * One rating of a repair. The repair detail keeps these in lists without reading a field.
 */
public class RatingBarBean {
}
