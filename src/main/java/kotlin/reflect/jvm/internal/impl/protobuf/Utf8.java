package kotlin.reflect.jvm.internal.impl.protobuf;

/**
 * UTF-8 validation. The int results are 0 for well-formed input, -1 for malformed input,
 * and otherwise a packed state describing an incomplete trailing sequence.
 */
final class Utf8 {

    /**
     * Packs a lone lead byte as the state. A lead above -12 (0xF4) can never start a valid
     * sequence, so it yields -1.
     */
    private static int incompleteStateFor(int byte1) {
        if (byte1 > -12) {
            return -1;
        }
        return byte1;
    }

    /**
     * Packs a lead and one following byte. XOR with the shifted, sign-extended second byte leaves
     * the lead in the low byte, and partialIsValidUtf8 recovers the second byte with
     * ~(state >> 8). A byte above -65 (0xBF) is not a continuation byte.
     */
    private static int incompleteStateFor(int byte1, int byte2) {
        if (byte1 > -12 || byte2 > -65) {
            return -1;
        }
        return byte1 ^ (byte2 << 8);
    }

    /**
     * Same packing with the third byte in bits 16 to 23, which partialIsValidUtf8 reads back
     * with (byte) (state >> 16).
     */
    private static int incompleteStateFor(int byte1, int byte2, int byte3) {
        if (byte1 > -12 || byte2 > -65 || byte3 > -65) {
            return -1;
        }
        return (byte1 ^ (byte2 << 8)) ^ (byte3 << 16);
    }

    // Packs the bytes of an incomplete sequence that starts at i - 1 and runs to limit.
    private static int incompleteStateFor(byte[] bytes, int i, int limit) {
        int remaining = limit - i;
        byte byte1 = bytes[i - 1];
        // Only zero, one or two bytes may follow the lead here; any other count throws
        // AssertionError.
        if (remaining != 0) {
            if (remaining == 1) {
                return incompleteStateFor(byte1, bytes[i]);
            }
            if (remaining == 2) {
                return incompleteStateFor(byte1, bytes[i], bytes[i + 1]);
            }
            throw new AssertionError();
        }
        return incompleteStateFor(byte1);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return isValidUtf8(bytes, 0, bytes.length);
    }

    /**
     * True only for a complete, well-formed range; an incomplete trailing sequence counts as
     * false.
     */
    public static boolean isValidUtf8(byte[] bytes, int start, int end) {
        return partialIsValidUtf8(bytes, start, end) == 0;
    }

    // Continues validation from a state returned by an earlier call.
    public static int partialIsValidUtf8(int state, byte[] bytes, int pos, int limit) {
        int i = pos;
        // State 0 means nothing is pending, so scanning starts fresh at pos. With a pending state
        // and an empty range, the state is returned unchanged.
        if (state != 0) {
            if (i >= limit) {
                return state;
            }
            byte byte1 = (byte) state;
            // The range of a two-byte lead is tested here because partialIsValidUtf8NonAscii returns
            // a lead that is the final byte before testing it. Bytes below -62 (0xC2) are rejected
            // only on resume.
            if (byte1 < -32) {
                if (byte1 < -62 || bytes[i] > -65) {
                    return -1;
                }
                i++;
            } else if (byte1 < -16) {
                byte byte2 = (byte) (~(state >> 8));
                // Zero means the state held only the lead. The second byte then comes from the
                // input, and if it is the last byte the two are packed again.
                if (byte2 == 0) {
                    int next = i + 1;
                    byte2 = bytes[i];
                    if (next >= limit) {
                        return incompleteStateFor(byte1, byte2);
                    }
                    i = next;
                }
                // After 0xE0 the second byte must be at least 0xA0, and after 0xED it must be
                // below 0xA0.
                if (byte2 > -65 || ((byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96))) {
                    return -1;
                }
                if (bytes[i] > -65) {
                    return -1;
                }
                i++;
            } else {
                int byte2 = (byte) (~(state >> 8));
                int byte3;
                if (byte2 == 0) {
                    int next = i + 1;
                    byte2 = bytes[i];
                    if (next >= limit) {
                        return incompleteStateFor(byte1, byte2);
                    }
                    i = next;
                    byte3 = 0;
                } else {
                    byte3 = (byte) (state >> 16);
                }
                if (byte3 == 0) {
                    int next = i + 1;
                    byte3 = bytes[i];
                    if (next >= limit) {
                        return incompleteStateFor(byte1, byte2, byte3);
                    }
                    i = next;
                }
                // Example: for lead -16 (0xF0), byte1 << 28 is 0, so second byte -112 gives 0 and
                // passes while -113 gives -1 and fails. For lead -12 (0xF4) the sum is 0x40000000
                // + byte2 + 112, which passes only below -112. Higher leads never pass.
                if (byte2 > -65 || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0 || byte3 > -65) {
                    return -1;
                }
                if (bytes[i] > -65) {
                    return -1;
                }
                i++;
            }
        }
        return partialIsValidUtf8(bytes, i, limit);
    }

    public static int partialIsValidUtf8(byte[] bytes, int pos, int limit) {
        int i;
        int index = pos;
        // Skip the leading ASCII bytes.
        while (true) {
            i = 0;
            // An empty range or an all-ASCII range returns 0.
            if (index >= limit || bytes[index] < 0) {
                break;
            }
            index++;
        }
        if (index < limit) {
            i = partialIsValidUtf8NonAscii(bytes, index, limit);
        }
        return i;
    }

    private static int partialIsValidUtf8NonAscii(byte[] bytes, int pos, int limit) {
        int i = pos;
        byte byte2;
        while (i < limit) {
            int next = i + 1;
            byte byte1 = bytes[i];
            if (byte1 < 0) {
                // This branch also catches continuation bytes used as a lead; they are below -62
                // and are rejected.
                if (byte1 < -32) {
                    if (next >= limit) {
                        return byte1;
                    }
                    if (byte1 < -62) {
                        return -1;
                    }
                    if (bytes[next] > -65) {
                        return -1;
                    }
                    next++;
                } else if (byte1 < -16) {
                    if (next >= limit - 1) {
                        // Fewer than two bytes follow the lead, so the bytes that remain are
                        // packed instead of read past limit.
                        return incompleteStateFor(bytes, next, limit);
                    }
                    i = next + 1;
                    byte2 = bytes[next];
                    if (byte2 > -65 || ((byte1 == -32 && byte2 < -96) || (byte1 == -19 && byte2 >= -96))) {
                        return -1;
                    }
                    next = i + 1;
                    if (bytes[i] > -65) {
                        return -1;
                    }
                } else if (next >= limit - 2) {
                    // Fewer than three bytes follow a four-byte lead.
                    return incompleteStateFor(bytes, next, limit);
                } else {
                    i = next + 1;
                    byte2 = bytes[next];
                    if (byte2 > -65 || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0) {
                        return -1;
                    }
                    next = i + 1;
                    if (bytes[i] > -65) {
                        return -1;
                    }
                    if (bytes[next] > -65) {
                        return -1;
                    }
                    next++;
                }
            }
            i = next;
        }
        return 0;
    }
}
