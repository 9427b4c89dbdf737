package com.calnobex.commons.io.proxifier;

import com.calnobex.commons.util.Logger;

import java.io.IOException;

/**
 * One query that is run over the connection it is set up with.
 */
public interface IProxifier {

	Object query(Logger logger) throws IOException, InterruptedException;
}
