/*
 * Checked exception that carries only a text message and no cause.
 */
package com.jalvotec.baotouhousingfund.http.exception;

public class ApiException extends Exception{
    public ApiException(String message) {
        super(message);
    }
}
