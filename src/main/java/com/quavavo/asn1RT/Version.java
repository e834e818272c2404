package com.quavavo.asn1RT;

/**
 * This class provides utility methods to get information about the runtime library.
 */
public final class Version {

    /**
     * Returns the full runtime library version name.
     *
     * @return the full runtime library version name
     */
    public static String getFullVersionName() {
        StringBuilder temporary = new StringBuilder(Version.getName());
        temporary.append(" ");
        temporary.append(Version.getVersion());
        temporary.append(" - Copyright (C) 2018 Example Software. All Rights Reserved.");

        return temporary.toString();
    }

    /**
     * Returns the runtime library name.
     *
     * @return the runtime library name
     */
    public static String getName() {
        return "Asn1RT";
    }

    /**
     * Returns the current runtime library version.
     *
     * @return the current runtime library version
     */
    public static String getVersion() {
        return "3.6.5";
    }

    /**
     * Tests if this is a Beta version of the runtime library.
     *
     * @return true if the current runtime library is a Beta.
     */
    public static boolean isBeta() {
        // This always returns false, and isDemo does the same.
        boolean bool = false;

        return bool;
    }

    /**
     * Tests if this is a Demo version of the runtime library.
     *
     * @return true if the current runtime library is a Demo.
     */
    public static boolean isDemo() {
        boolean bool = false;

        return bool;
    }

    /**
     * Prints the full version name of the runtime library.
     */
    public static void main(String[] args) {
        System.out.println(Version.getFullVersionName());
    }
}
