package iplay.fingerprint.lock.scanner;

public final class BuildConfig {
     public final static boolean DEBUG = false;
}
