/*
 * Loads a provider class by name, makes an instance of it, and forwards each algorithm lookup to a
 * public method of the same name on that instance through reflection. The method is called with
 * the algorithm string and its result is cast to the expected type. Any failure in looking up or
 * calling the method becomes a CryptoException that names the algorithm and kind. The forwarded
 * names match the overridden methods except for random generators, which call
 * getRandomNumberGenerator.
 */
package LansaFen;

import java.lang.reflect.Method;

class ReflectiveProvider extends Provider {
    private String name = "";

    private Object instance = null;

    /**
     * Parameter types come from the arguments' runtime classes, so only a public method with
     * exactly those parameter types is found. A null args array looks for a no-argument method.
     */
    private static Object invokeMethod(Object target, String methodName, Object[] args) throws CryptoException {
        try {
            Class[] argTypes = new Class[0];
            if (args != null) {
                argTypes = new Class[args.length];
                for (int j = 0; j < args.length; j++) { argTypes[j] = args[j].getClass(); }
            }
            Method method = target.getClass().getMethod(methodName, argTypes);
            return method.invoke(target, args);
        } catch (Exception exception) {
            throw new CryptoException("Could not call method \"" + methodName + "\": method does not exist.");
        }
    }

    /**
     * Wraps the lookup failure again with the kind and algorithm, adding the inner message from
     * DataFormatException.messageOf.
     */
    private static Object createInstance(Object factory, String methodName, String algorithm, String kind) throws CryptoException {
        try { return invokeMethod(factory, methodName, new Object[] { algorithm }); } catch (Exception ex) {
            throw new CryptoException("Could not create instance of " + kind + " \"" + algorithm + "\": " + DataFormatException.messageOf(ex));
        }
    }

    /**
     * Exceptions from Class.forName or from making the instance reach the caller unchanged.
     */
    public ReflectiveProvider(String className) throws Exception {
        Class clazz = Class.forName(className);
        instance = instantiate(clazz);
        name = className;
    }

    @Override
    public String getName() { return name; }

    @Override
    public HashAlgorithm getHashAlgorithm(String algorithm) throws CryptoException {
        // A result of another type fails at this cast with a ClassCastException rather than a
        // CryptoException.
        return (HashAlgorithm)createInstance(instance, "getHashAlgorithm", algorithm, "hash algorithm");
    }
    @Override
    public RandomGenerator getRandomGenerator(String algorithm) throws CryptoException {
        return (RandomGenerator)createInstance(instance, "getRandomNumberGenerator", algorithm, "random number generator");
    }
    @Override
    public SymmetricAlgorithm getSymmetricAlgorithm(String algorithm) throws CryptoException {
        return (SymmetricAlgorithm)createInstance(instance, "getSymmetricAlgorithm", algorithm, "symmetric algorithm");
    }
}
