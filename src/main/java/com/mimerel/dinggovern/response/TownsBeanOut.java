package com.mimerel.dinggovern.response;

/**
 * The towns payload of TownsBeanTools. No screen reads a field yet.
 */
public class TownsBeanOut {
}
