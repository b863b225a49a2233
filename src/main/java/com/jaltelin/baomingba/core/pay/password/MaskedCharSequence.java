/*
 * Presents a source text with every character shown as the first character of the transformation's
 * password string.
 */
package com.jaltelin.baomingba.core.pay.password;

class MaskedCharSequence implements CharSequence {
    final PasswordMaskTransformation transformation;
    private CharSequence source;

    public MaskedCharSequence(PasswordMaskTransformation transformation, CharSequence source) {
        this.transformation = transformation;
        this.source = source;
    }

    @Override
    public int length() {
        // The length follows the source, so the masked text is exactly as long as the input.
        return source.length();
    }

    @Override
    public char charAt(int index) {
        // The index is ignored, so every position reads the same mask character.
        return transformation.password.charAt(0);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return source.subSequence(start, end);
    }
}
