package com.company.util.exception;

import java.text.MessageFormat;

/**
 * 业务异常: a rule of the application was broken; the message is meant for the caller.
 */
public class BnException extends RuntimeException {

    private static final long serialVersionUID = -3151406466209516733L;

    public BnException(String message) {
        super(message);
    }

    /**
     * Builds the exception with the arguments put into the {0}, {1}... places of the pattern
     * (java.text.MessageFormat). Numbers are put in as plain digits (12345, not 12,345). Without
     * arguments the pattern is the message as it is.
     *
     * @param pattern message pattern
     * @param args    values for the {n} places
     * @return the exception, for the caller to throw
     */
    public static BnException on(String pattern, Object... args) {
        if (args == null || args.length == 0) {
            return new BnException(pattern);
        }
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] instanceof Number ? String.valueOf(args[i]) : args[i];
        }
        return new BnException(MessageFormat.format(pattern, values));
    }

    /**
     * Throws a BnException with the message when the condition holds.
     *
     * @param condition the error condition
     * @param message   message of the exception
     */
    public static void of(boolean condition, String message) {
        if (condition) {
            throw new BnException(message);
        }
    }
}
