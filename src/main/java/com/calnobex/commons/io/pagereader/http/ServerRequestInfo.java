/*
 * An empty request type that PageReaderFactory takes as a parameter.
 */
package com.calnobex.commons.io.pagereader.http;

public class ServerRequestInfo {
}
