package com.calnobex.commons.application.modules.concurrent.util.operations.logger;

/**
 * The logged result of an operation.
 */
public interface OperationResultInfo {
}
