package net.belmeren.puromotorrevista;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
