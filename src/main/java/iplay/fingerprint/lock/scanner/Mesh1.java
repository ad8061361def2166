package iplay.fingerprint.lock.scanner;

/**
 * Mesh under the name that Group1 extends.
 */
public class Mesh1 extends Mesh {
}
