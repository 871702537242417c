// Stand-in for the B4A JavaObject library (no registry serves it): reflection on any object or class.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The module's current activity, else the app's context. */
	public JavaObject InitializeContext(BA ba) {
		BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (current != null && current.activity != null)
			setObject(current.activity);
		else
			setObject(ba.activity != null ? ba.activity : BA.applicationContext);
		return this;
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	private Class<?> type() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	private Object target() {
		return getObject() instanceof Class ? null : getObject();
	}

	/** Calls the public method of that name whose parameters take the arguments. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : type().getMethods()) {
			if (m.getName().equals(name) && takes(m.getParameterTypes(), a))
				return BA.invoke(m, target(), a);
		}
		throw new NoSuchMethodException(type().getName() + "." + name);
	}

	private static boolean takes(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i].isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(types[i], 1), 0).getClass() : types[i];
			if (args[i] != null && !t.isInstance(args[i]))
				return false;
		}
		return true;
	}

	public Object GetField(String name) throws Exception {
		return type().getField(name).get(target());
	}

	/** An implementation of the interface whose calls raise <eventName>_Event(methodName, args) and return its result. */
	public Object CreateEvent(final BA ba, String interfaceName, final String eventName, final Object defaultReturn) throws ClassNotFoundException {
		Class<?> c = Class.forName(interfaceName);
		return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getDeclaringClass() == Object.class) {
					if (method.getName().equals("equals"))
						return proxy == args[0];
					return method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : eventName + " event";
				}
				Object r = ba.raiseEvent2(null, true, eventName + "_event", false, method.getName(), args);
				return r == null && method.getReturnType() != void.class ? defaultReturn : r;
			}
		});
	}
}
