package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Builds the client's requests: each method writes its fields into a Packet of its command and
 * hands it to the connection, which sends it in order. The command bytes are this class's own.
 */
public final class PacketWriter {

    /**
     * Each constant goes out as a frame's command byte; the receiving side must use the same
     * numbers.
     */
    public static final byte LOGIN = 1;
    public static final byte SELECT_CHARACTER = 2;
    public static final byte NEW_CHARACTER = 3;
    public static final byte CREATE_CHARACTER = 4;
    public static final byte MOVE = 5;
    public static final byte CHANGE_ZONE = 6;
    public static final byte MAP_EXIT = 7;
    public static final byte NPC_MENU = 8;
    public static final byte INTERACT = 9;
    public static final byte CHAT = 10;
    public static final byte ANNOUNCE_BEGIN = 11;
    public static final byte ANNOUNCE = 12;
    public static final byte PICK_UP = 13;
    public static final byte USE_ITEM = 14;
    public static final byte ITEM_ACTION = 15;
    public static final byte ATTACK_MODE = 16;
    public static final byte SELECT_SKILL = 17;
    public static final byte CAST_SELF = 18;
    public static final byte CAST_AT = 19;
    public static final byte TARGET_PLAYER = 20;
    public static final byte STOP = 21;
    public static final byte REQUEST_ENTRIES = 22;
    public static final byte REQUEST_REFRESH = 23;
    public static final byte REQUEST_RESOURCE = 24;
    public static final byte REQUEST_ICON = 25;
    public static final byte ATTACK = 26;
    public static final byte FORM = 27;

    /**
     * The constructor is private, so this is the only instance.
     */
    public static final PacketWriter instance = new PacketWriter();

    private PacketWriter() {
    }

    /** Log in with an account, its password and the client's version. */
    public void login(String user, String password, String version) {
        Packet m = new Packet(LOGIN);
        try {
            DataOutputStream out = m.getOutput();
            // writeUTF sends a two-byte length, then modified UTF-8. A string over 65535 encoded
            // bytes throws an IOException that is logged. A null string throws a
            // NullPointerException that is not caught.
            out.writeUTF(user);
            out.writeUTF(password);
            out.writeUTF(version);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        // Sent even after a logged write error, carrying whatever fields were written before it.
        send(m);
    }

    /** Play the character of this name. */
    public void selectCharacter(String name) {
        Packet m = new Packet(SELECT_CHARACTER);
        try {
            DataOutputStream out = m.getOutput();
            out.writeUTF(name);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Ask to make a new character (no character in the chosen slot). */
    public void newCharacter() {
        // No payload: the frame carries only the command.
        Packet m = new Packet(NEW_CHARACTER);
        send(m);
    }

    /** Create a character with a name, a gender and a hair part. */
    public void createCharacter(String name, int gender, int hair) {
        Packet m = new Packet(CREATE_CHARACTER);
        try {
            DataOutputStream out = m.getOutput();
            out.writeUTF(name);
            // writeByte keeps the low 8 bits, so a gender of 300 is sent as 44.
            out.writeByte(gender);
            // writeShort keeps the low 16 bits, high byte first.
            out.writeShort(hair);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Move the player to a map position. */
    public void move(int x, int y) {
        Packet m = new Packet(MOVE);
        try {
            DataOutputStream out = m.getOutput();
            // Coordinates outside the 16-bit range wrap: 70000 is sent as 4464.
            out.writeShort(x);
            out.writeShort(y);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Change to a zone, using the item in a slot (-1 for none). */
    public void changeZone(int zone, int itemSlot) {
        Packet m = new Packet(CHANGE_ZONE);
        try {
            DataOutputStream out = m.getOutput();
            out.writeByte(zone);
            // A slot of -1 goes out as the byte 0xFF.
            out.writeByte(itemSlot);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Take the map exit with this index. */
    public void mapExit(int slot) {
        Packet m = new Packet(MAP_EXIT);
        try {
            DataOutputStream out = m.getOutput();
            out.writeByte(slot);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Choose an entry of an NPC's menu. */
    public void npcMenu(int npc, int menu, int option) {
        Packet m = new Packet(NPC_MENU);
        try {
            DataOutputStream out = m.getOutput();
            out.writeByte(npc);
            out.writeByte(menu);
            out.writeByte(option);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Talk to an NPC or use a map object. */
    public void interact(int objectId) {
        Packet m = new Packet(INTERACT);
        try {
            DataOutputStream out = m.getOutput();
            // Four bytes, high byte first.
            out.writeInt(objectId);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Say a text on the map. */
    public void chat(String text) {
        Packet m = new Packet(CHAT);
        try {
            DataOutputStream out = m.getOutput();
            out.writeUTF(text);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Start an announcement. */
    public void announceBegin() {
        Packet m = new Packet(ANNOUNCE_BEGIN);
        send(m);
    }

    /** Send an announcement's texts. */
    public void announce(String message, String text, String suffix) {
        Packet m = new Packet(ANNOUNCE);
        try {
            DataOutputStream out = m.getOutput();
            out.writeUTF(message);
            out.writeUTF(text);
            out.writeUTF(suffix);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Pick up an item lying on the map. */
    public void pickUp(int dropId) {
        Packet m = new Packet(PICK_UP);
        try {
            DataOutputStream out = m.getOutput();
            out.writeInt(dropId);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Use an item of a template. */
    public void useItem(int code) {
        Packet m = new Packet(USE_ITEM);
        try {
            DataOutputStream out = m.getOutput();
            // The code is sent as 16 bits.
            out.writeShort(code);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Act on an item of the player's. */
    public void itemAction(int itemId, int value) {
        Packet m = new Packet(ITEM_ACTION);
        try {
            DataOutputStream out = m.getOutput();
            out.writeInt(itemId);
            out.writeByte(value);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Set the attack (PK) mode. */
    public void attackMode(int mode) {
        Packet m = new Packet(ATTACK_MODE);
        try {
            DataOutputStream out = m.getOutput();
            out.writeByte(mode);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Select the skill to cast. */
    public void selectSkill(int code) {
        Packet m = new Packet(SELECT_SKILL);
        try {
            DataOutputStream out = m.getOutput();
            out.writeShort(code);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Cast the selected skill on the player. */
    public void castSelf() {
        Packet m = new Packet(CAST_SELF);
        send(m);
    }

    /** Cast a skill at a map position. */
    public void castAt(int code, int x, int y) {
        Packet m = new Packet(CAST_AT);
        try {
            DataOutputStream out = m.getOutput();
            out.writeShort(code);
            out.writeShort(x);
            out.writeShort(y);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Target a player (a party member). */
    public void targetPlayer(int playerId) {
        Packet m = new Packet(TARGET_PLAYER);
        try {
            DataOutputStream out = m.getOutput();
            out.writeInt(playerId);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Stop the player's current action. */
    public void stop() {
        Packet m = new Packet(STOP);
        send(m);
    }

    /** Ask again for the lists that the game shows (connected). */
    public void requestEntries() {
        Packet m = new Packet(REQUEST_ENTRIES);
        send(m);
    }

    /** Ask again for the player's state (not connected yet). */
    public void requestRefresh() {
        Packet m = new Packet(REQUEST_REFRESH);
        send(m);
    }

    /** Ask for an effect's image (kind 0) or frame data (kind 1). */
    public void requestResource(byte kind, short id) {
        Packet m = new Packet(REQUEST_RESOURCE);
        try {
            DataOutputStream out = m.getOutput();
            out.writeByte(kind);
            // The kind is one byte; the id is 16 bits.
            out.writeShort(id);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Ask for a small image by its index. */
    public void requestIcon(int index) {
        Packet m = new Packet(REQUEST_ICON);
        try {
            DataOutputStream out = m.getOutput();
            out.writeShort(index);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** Attack the monsters and players of these ids with the selected skill. */
    public void attack(int[] monsterIds, int[] playerIds, int kind) {
        // A null array throws a NullPointerException, which is not caught, so nothing is sent.
        Packet m = new Packet(ATTACK);
        try {
            DataOutputStream out = m.getOutput();
            // The field order is the layout: kind, monster count, monster ids, player count,
            // player ids.
            out.writeByte(kind);
            // The count is one byte, so 256 ids send a count of 0 while all 256 ids are still
            // written.
            out.writeByte(monsterIds.length);
            for (int i = 0; i < monsterIds.length; i++)
                out.writeInt(monsterIds[i]);
            out.writeByte(playerIds.length);
            for (int i = 0; i < playerIds.length; i++)
                out.writeInt(playerIds[i]);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    /** The values of the seven-field form (FormScreen); what they are is hidden in its labels. */
    public void form(String[] values) {
        Packet m = new Packet(FORM);
        try {
            DataOutputStream out = m.getOutput();
            // No count precedes the strings, so the receiver relies on the array having the length
            // it expects.
            for (int i = 0; i < values.length; i++)
                out.writeUTF(values[i]);
        } catch (IOException e) {
            ArrayLengths.logError(e);
        }
        send(m);
    }

    private static void send(Packet message) {
        // Hands the packet to the shared connection; nothing is written to the socket here.
        ConnectionManager.getInstance().onMessage(message);
    }
}
