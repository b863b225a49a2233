/*
 * Declares an empty final class with no members or behaviour.
 */
package com.jaltelin.baomingba;

public final class RecommendNavigator {
}
