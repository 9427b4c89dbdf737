/*
 * An empty marker interface that adds no methods to its implementers.
 */
package com.calnobex.commons.application.modules.concurrent.util.operations.logger;

public interface OperationResultInfo {
}
