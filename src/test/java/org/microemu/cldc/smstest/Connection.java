/*
 * Gives tests a message connection that keeps nothing. Open returns this same object, new messages
 * hold only an address and a text, sends are dropped and receive yields null. The static counter
 * lets a test see how many closes happened.
 */
package org.microemu.cldc.smstest;

import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/** The emulator's connection for "smstest://" addresses: every send succeeds, and closes are counted. */
public class Connection implements MessageConnection, ClosedConnection {

    /**
     * Shared by all instances and never reset here, so a test should compare it before and after
     * its own closes.
     */
    public static int closed;

    /**
     * The name is ignored and this same object is returned, so every open through it shares one
     * counter.
     */
    public javax.microedition.io.Connection open(String name) {
        return this;
    }

    public Message newMessage(String type) {
        // The type argument is ignored, so every message is a text message.
        return new TextMessage() {
            private String address, text;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            // No send time is kept, so this is always null.
            public Date getTimestamp() {
                return null;
            }

            public String getPayloadText() {
                return text;
            }

            public void setPayloadText(String text) {
                this.text = text;
            }
        };
    }

    /**
     * The address argument is not set on the message, which keeps a null address until setAddress
     * is called.
     */
    public Message newMessage(String type, String address) {
        return newMessage(type);
    }

    public int numberOfSegments(Message message) {
        return 1;
    }

    public Message receive() {
        return null;
    }

    public void send(Message message) {
    }

    public void setMessageListener(MessageListener listener) {
    }

    /**
     * Counts each call, repeated closes on the same object included.
     */
    public void close() {
        closed++;
    }
}
