package com.jaltelin.infrastructure;

/**
 * 资源索引占位类，不包含任何成员。
 */
public final class ResourceIndex {
}
