/*
 * Word types with fixed numeric codes: WORD is 1 and EXAMPLE is 2.
 */
package com.calnoNor.tools.enums;

public enum TypeEnum {
    WORD(1), EXAMPLE(2);

    private final int code;

    TypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
