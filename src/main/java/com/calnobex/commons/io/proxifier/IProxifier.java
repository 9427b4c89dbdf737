/*
 * A single logged query call that can fail with IOException or InterruptedException.
 */
package com.calnobex.commons.io.proxifier;

import com.calnobex.commons.util.Logger;

import java.io.IOException;

public interface IProxifier {

	Object query(Logger logger) throws IOException, InterruptedException;
}
