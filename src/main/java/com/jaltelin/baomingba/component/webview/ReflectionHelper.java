/*
 * Calls methods and reads fields by class name through reflection, returning null on any failure.
 */
package com.jaltelin.baomingba.component.webview;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionHelper {

	/**
	 * Looks up only methods declared by the named class itself, of any access, and makes them
	 * accessible. Every exception is swallowed, so null can mean a failure, a void method or a
	 * null result.
	 */
	public static Object invokeStaticMethod(String className,
			String methodName, Class<?>[] parameterTypes, Object... args) {
		Object retObject = null;
		try {
			Class<?> clazz = Class.forName(className);
			if (clazz != null) {
				Method method = clazz.getDeclaredMethod(methodName,
						parameterTypes);
				if (method != null) {
					method.setAccessible(true);
					retObject = method.invoke(null, args);
				}
			}
		} catch (Exception e) {
			// do nothing.
		}
		return retObject;
	}

	public static Object invokeMethod(String className, String methodName, Object target,
			Class<?>[] parameterTypes, Object... args) {
		Object retObject = null;
		// A null target returns null without loading the class.
		if (target != null) {
			try {
				Class<?> clazz = Class.forName(className);
				if (clazz != null) {
					Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
					if (method != null) {
						method.setAccessible(true);
						retObject = method.invoke(target, args);
					}
				}

			} catch (Exception e) {
				// do nothing.
			}
		}
		return retObject;
	}

	public final static Object getStaticField(String className,
			String fieldName) {
		try {
			Class<?> clazz = Class.forName(className);
			if (clazz != null) {
				// Unlike the method lookups, getField finds only public fields, inherited ones
				// included, so non-public fields give null.
				Field field = clazz.getField(fieldName);
				if (field != null) {
					return field.get("");
				}
			}
		} catch (Exception e) {
			// do nothing.
		}
		return null;
	}

	public final static Object getField(String className, Object target,
			String fieldName) {
		Object retObject = null;
		if (target != null) {
			try {
				Class<?> clazz = Class.forName(className);
				if (clazz != null) {
					Field field = clazz.getField(fieldName);
					if (field != null) {
						retObject = field.get(target);
					}
				}
			} catch (Exception e) {
				// do nothing.
			}
		}
		return retObject;
	}

}
