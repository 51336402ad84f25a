/*
 * Builds a display label once and caches it in label. It takes the text for the code from
 * ListOps.stringFor and finds a placeholder, which Decryptor.mix derives from keyParts and
 * arguments XORed with token hashes. It then replaces the first occurrence of that placeholder
 * with a formatted value. Codes whose byte is 62, 64 or 70 show the size in seconds through
 * formatSeconds, so 2500 becomes 2.5; all other codes use ListOps.toStyleIndex.
 */
package unnamed;

import main.Decryptor;
import main.Graphics2;
import main.ListOps;

public final class LabelCodec {
	private static final short[] keyParts = { 0x0ACA, 0x03F2 };
	public LabelStyle style;
	public int code;
	private String label;

	/**
	 * These static helpers return their value only when their guard check passes, otherwise null
	 * or 0.
	 */
	public static short[] getKeyParts() {
		return (Clock.lowGuard() <= 0) ? keyParts : null;
	}

	public static int intOf(Object value) {
		return (ArrayLengths.guardValue() >= 0) ? GuardedAccess.hashOf(value) : 0;
	}

	public static String labelOf(Object codec) {
		return (ListOps.guard() >= 0) ? ((LabelCodec) codec).label : null;
	}

	public static String decryptKey(Object data, int start, int length, int key) {
		return (Decryptor.getKey() > 0) ? Decryptor.mix((short[]) data, start, length, key) : null;
	}

	public final String resolveLabel() {
		// The label is computed only while it is null; every later call returns the cached string.
		if (labelOf(this) == null) {
			if (Clock.byteAt(Graphics2.codeOf(this)) == 62 || Clock.byteAt(Graphics2.codeOf(this)) == 64
					|| Clock.byteAt(Graphics2.codeOf(this)) == 70) {
				// these codes show the value divided by 1000
				float timeSeconds = SafeAccess.sizeOf(this) / 1000.0f;
				String encrypted = ListOps.stringFor(Graphics2.codeOf(this));
				short[] keyParts = getKeyParts();
				int extra = 0x001AAC4C ^ intOf(SafeAccess.fallbackToken2());
				int mod1 = 0x001AC9C1 ^ intOf(GuardedAccess.altToken());
				int mod2 = 0x001ABE0B ^ intOf(SafeAccess.fallbackToken());
				String dynKey = decryptKey(keyParts, mod1, mod2, extra);
				label = GuardedAccess.replaceFirst(encrypted, dynKey, ArrayLengths.formatSeconds(timeSeconds));
			} else {
				String encrypted = ListOps.stringFor(Graphics2.codeOf(this));
				short[] keyParts = getKeyParts();
				int extra = 0x001AC36E ^ intOf(GuardedAccess.keyToken());
				int mod1 = 0x001ABA43 ^ intOf(Clock.primaryToken());
				int mod2 = 0x001AC94B ^ intOf(Clock.secondaryToken());
				String dynKey = decryptKey(keyParts, mod1, mod2, extra);
				label = GuardedAccess.replaceFirst(encrypted, dynKey, ListOps.toStyleIndex(SafeAccess.sizeOf(this)));
			}
		}
		return labelOf(this);
	}
}
