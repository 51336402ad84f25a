/*
 * Wraps a one-byte command with an in-memory byte stream, either reading from a given array or
 * writing into a growing buffer. The constructor used decides which side exists, and the other
 * side's fields stay null. Field reads go through the static accessors at the end, each of which
 * returns the field only when a condition on outside state holds and null otherwise.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.Decryptor;

public final class Packet {


    public byte command;


    private DataInputStream input;
    private ByteArrayInputStream inputBytes;
    private DataOutputStream output = null;
    private ByteArrayOutputStream outputBytes = null;


    public Packet() {
        input = null;
        inputBytes = null;
    }

    public Packet(byte command, byte[] data) {
        input = null;
        inputBytes = null;
        this.command = command;
        // inputBytes has to be assigned before the next line, because inputBytesOf reads it back
        // from the field, and it yields null instead whenever Clock.level() is above zero.
        inputBytes = new ByteArrayInputStream(data);
        input = new DataInputStream(inputBytesOf(this));
    }

    public Packet(byte command) {
        input = null;
        inputBytes = null;
        this.command = command;
        // Only this constructor creates the output buffer, so only packets built this way have
        // bytes for toByteArray to return.
        outputBytes = new ByteArrayOutputStream();
        output = new DataOutputStream(outputBytesOf(this));
    }

    public final DataInputStream getInput() {
        return inputOf(this);
    }

    public final DataOutputStream getOutput() {
        return outputOf(this);
    }

    /**
     * Closes whichever streams are present through CacheControl; an IOException is swallowed, and
     * one thrown while closing the input also skips closing the output.
     */
    public final void close() {
        try {
            if (inputOf(this) != null) CacheControl.closeInput(inputOf(this));
            if (outputOf(this) != null) CacheControl.closeOutput(outputOf(this));
        } catch (IOException e) {
            // ignore
        }
    }

    public final byte[] toByteArray() {
        return CacheControl.toBytes(outputBytesOf(this));
    }

    /**
     * Each accessor casts its argument to Packet, so any other object throws ClassCastException;
     * each checks a different outside condition before returning the field.
     */
    public static DataInputStream inputOf(Object o) { return Decryptor.getKey() > 0 ? ((Packet)o).input : null; }
    public static ByteArrayOutputStream outputBytesOf(Object o) { return Decryptor.getKey() > 0 ? ((Packet)o).outputBytes : null; }
    public static DataOutputStream outputOf(Object o) { return CacheControl.depth() > 0 ? ((Packet)o).output : null; }
    public static ByteArrayInputStream inputBytesOf(Object o) { return Clock.level() <= 0 ? ((Packet)o).inputBytes : null; }

}
