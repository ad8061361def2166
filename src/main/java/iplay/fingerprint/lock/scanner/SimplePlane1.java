package iplay.fingerprint.lock.scanner;

/**
 * SimplePlane under the name that GameRenderer1 and Group1 use.
 */
public class SimplePlane1 extends SimplePlane {
	public SimplePlane1(float width, float height) {
		super(width, height);
	}
}
