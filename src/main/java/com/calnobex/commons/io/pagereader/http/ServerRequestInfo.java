package com.calnobex.commons.io.pagereader.http;

/**
 * A request to the application's own servers, such as the update server.
 */
public class ServerRequestInfo {
}
