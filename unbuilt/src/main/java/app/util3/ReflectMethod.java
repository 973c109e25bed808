/*
 * Reflection wrapper pairing a target object with the class used to look up its methods.
 * callMethod finds a method by name and argument classes, invokes it on the target, and wraps the
 * result in a new ReflectMethod for chaining. For void methods it wraps the target instead. Lookup
 * first tries exact public signatures, then exact declared ones up the superclass chain, and
 * finally findMethod's boxing-aware match. Failures surface as ErrorCodeException with code 8.
 */
package app.util3;

import errors.ErrorCodeException;

import android.os.Build;

import codec.StringCodec;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Optional;

public final class ReflectMethod {
    public static final int initResult;
    /**
     * Class searched for methods: the target's runtime class, or Object when wrapping null.
     */
    public final Class targetClass;
    public final Object target;
    
    static {
        initResult = 0;
        try {
            // A reflective probe on Optional decides the next step. When it throws
            // NoSuchMethodException on API 26 or later, the private MethodHandles.Lookup(Class)
            // constructor is made accessible.
            try {
                Optional.class.getMethod(StringCodec.decode(new byte[]{}));
            }
            catch (NoSuchMethodException ex) {
                // Open up the private Lookup constructor when the lookup above fails
                if (Build.VERSION.SDK_INT >= 26) {
                    final AccessibleObject declaredConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class);
                    if (!declaredConstructor.isAccessible()) {
                        declaredConstructor.setAccessible(true);
                    }
                }
            }
        }
        catch (Throwable t) {}
    }
    
    public ReflectMethod(final Class targetClass, final Object target) {
        this.targetClass = targetClass;
        this.target = target;
    }
    
    /**
     * True when the name matches, the counts agree, and each argument class is assignable to its
     * parameter type after both are boxed. For example, a parameter of type int accepts Integer,
     * and Object accepts String. CompatUtils.class stands for a null argument and matches any
     * parameter.
     */
    public static boolean isMatchingMethod(final Method method, final String s, final Class[] array) {
        if (method.getName().equals(s)) {
            final Class[] parameterTypes = method.getParameterTypes();
            if (parameterTypes.length == array.length) {
                for (int i = 0; i < array.length; ++i) {
                    if (array[i] != CompatUtils.class && !toBoxedType(parameterTypes[i]).isAssignableFrom(toBoxedType(array[i]))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * A null object is wrapped with Object as its class, so later lookups search Object's methods.
     */
    public static ReflectMethod wrap(final Object o) {
        Class<?> type;
        if (o == null) {
            type = Object.class;
        }
        else {
            type = o.getClass();
        }
        return new ReflectMethod(type, o);
    }
    
    /**
     * Non-public methods, and methods of non-public classes, are made accessible before invoking.
     * A void method yields a wrapper of the receiver o; any other method wraps its return value.
     * Every exception, including one thrown by the method or a null method, becomes
     * ErrorCodeException code 8.
     */
    public static ReflectMethod invokeMethod(final Method method, final Object o, final Object... array) {
        try {
            if (method != null && (!Modifier.isPublic(method.getModifiers()) || !Modifier.isPublic(method.getDeclaringClass().getModifiers())) && !method.isAccessible()) {
                method.setAccessible(true);
            }
            if (method.getReturnType() == Void.TYPE) {
                method.invoke(o, array);
                return wrap(o);
            }
            return wrap(method.invoke(o, array));
        }
        catch (Exception ex) {
            throw new ErrorCodeException(8, ex);
        }
    }
    
    /**
     * Maps each primitive type, void included, to its wrapper so assignability treats int and
     * Integer alike; reference types and null pass through.
     */
    public static Class toBoxedType(final Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (!clazz.isPrimitive()) {
            return clazz;
        }
        if (Boolean.TYPE == clazz) {
            return Boolean.class;
        }
        if (Integer.TYPE == clazz) {
            return Integer.class;
        }
        if (Long.TYPE == clazz) {
            return Long.class;
        }
        if (Short.TYPE == clazz) {
            return Short.class;
        }
        if (Byte.TYPE == clazz) {
            return Byte.class;
        }
        if (Double.TYPE == clazz) {
            return Double.class;
        }
        if (Float.TYPE == clazz) {
            return Float.class;
        }
        if (Character.TYPE == clazz) {
            return Character.class;
        }
        if (Void.TYPE == clazz) {
            return Void.class;
        }
        return clazz;
    }
    
    /**
     * Argument classes come from runtime types, so an exact lookup misses parameters that are
     * primitive or supertypes. For example, foo(int) called with an Integer is missed, and
     * findMethod then matches it by boxing and assignability.
     */
    public final ReflectMethod callMethod(final String s, final Object... array) {
        final Object target = this.target;
        final Class[] array2 = new Class[array.length];
        for (int i = 0; i < array.length; ++i) {
            final Object o = array[i];
            Class<?> argType;
            if (o == null) {
                // CompatUtils.class marks a null argument that matches any parameter type
                argType = CompatUtils.class;
            }
            else {
                argType = o.getClass();
            }
            array2[i] = argType;
        }
        try {
            Class clazz = this.targetClass;
            Method method;
            try {
                method = clazz.getMethod(s, array2);
            }
            catch (NoSuchMethodException ex) {
                // Walks up from targetClass so methods declared privately in superclasses are
                // found. Passing the root class throws NoSuchMethodException, which leads to the
                // fallback search.
                while (true) {
                    try {
                        method = clazz.getDeclaredMethod(s, array2);
                        break;
                    }
                    catch (NoSuchMethodException ex2) {
                        clazz = clazz.getSuperclass();
                        if (clazz == null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            }
            return invokeMethod(method, target, array);
        }
        catch (NoSuchMethodException ex3) {
            // If the fallback also finds nothing, its NoSuchMethodException is reported as
            // ErrorCodeException code 8.
            try {
                return invokeMethod(this.findMethod(s, array2), target, array);
            }
            catch (NoSuchMethodException ex4) {
                throw new ErrorCodeException(8, ex4);
            }
        }
    }
    
    /**
     * Checks public methods, inherited ones included, then every declared method from targetClass
     * up through its superclasses. It returns the first method whose name and boxed parameter
     * types accept the argument classes. When several overloads qualify, the winner depends on
     * reflection's method order, which is not specified.
     */
    public final Method findMethod(final String str, final Class[] array) throws NoSuchMethodException {
        final Class targetClass = this.targetClass;
        final Method[] methods = targetClass.getMethods();
        for (int length = methods.length, i = 0; i < length; ++i) {
            final Method method = methods[i];
            if (isMatchingMethod(method, str, array)) {
                return method;
            }
        }
        Class superclass = targetClass;
        while (true) {
            final Method[] declaredMethods = superclass.getDeclaredMethods();
            for (int length2 = declaredMethods.length, j = 0; j < length2; ++j) {
                final Method method2 = declaredMethods[j];
                if (isMatchingMethod(method2, str, array)) {
                    return method2;
                }
            }
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                break;
            }
        }
        // The exception message includes the method name, the argument classes and the searched
        // class.
        throw new NoSuchMethodException(StringCodec.decode(new byte[]{}) + str + StringCodec.decode(new byte[]{}) + Arrays.toString(array) + StringCodec.decode(new byte[]{}) + targetClass + StringCodec.decode(new byte[]{}));
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality and hashing depend only on the wrapped target, so wrappers of equal targets
        // match even with different targetClass.
        return o instanceof ReflectMethod && this.target.equals(((ReflectMethod)o).target);
    }
    
    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }
    
    @Override
    public final String toString() {
        // A wrapped null prints as "null".
        return String.valueOf(this.target);
    }
}
