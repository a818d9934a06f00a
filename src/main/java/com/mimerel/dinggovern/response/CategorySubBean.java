package com.mimerel.dinggovern.response;

/**
 * One sub-category (CategorySubTools). No screen reads a field yet.
 */
public class CategorySubBean {
}
