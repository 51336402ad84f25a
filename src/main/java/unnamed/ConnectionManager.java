/*
 * Manages one client socket connection. connect builds a connection string and starts a
 * ConnectTask thread, and packets given to onMessage are queued on a MessageDispatcher.
 * sendMessage writes each packet as a type byte, a two-byte length and the payload, XORing bytes
 * with the cipher bytes once ciphered is set. readIndex and writeIndex walk the cipher bytes
 * cyclically and separately for incoming and outgoing data. A static lock backs pause and wakeUp,
 * and most static accessors return a default or skip their action depending on flag values read
 * from other classes.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

import main.ListOps;
import main.Decryptor;
import main.Graphics2;

public final class ConnectionManager implements MessageListener
{
	private PacketReader reader;
	private MessageDispatcher queue;
	private Thread connectThread;

	public SocketConnection socket;
	public DataInputStream input;
	public DataOutputStream output;

	/**
	 * Set only by markCiphered and cleared by connect and disconnect; while false, sendMessage
	 * writes every byte unchanged.
	 */
	private boolean ciphered;

	public boolean connected;
	public boolean connecting;

	/**
	 * Key bytes for the XOR cipher, read through Clock.getCipherBytes; the array returned there
	 * must be non-empty once ciphered is set, since both cipher methods index into it. disconnect
	 * sets this back to null.
	 */
	public byte[] cipherBytes;

	public int retryCount;
	public long failureTime;
	public String sessionId;

	/**
	 * Overwritten on each send, not accumulated: Codec.getPacketLength plus the payload length
	 * plus 5.
	 */
	public int bytesSent;

	private long lastPing;
	public ConnectionListener session;
	/**
	 * Cursors into the cipher bytes for incoming and outgoing bytes; disconnect resets both to 0,
	 * so each session starts at the first key byte.
	 */
	private byte readIndex;
	private byte writeIndex;

	/**
	 * The static block creates this instance, but getInstance returns Codec.current() rather than
	 * reading this field.
	 */
	public static ConnectionManager instance;
	private static Object lock;

	public static byte cipherKey;
	public static String host;
	public static int port;
	public static boolean started;

	private Thread readerThread;
	private Thread writerThread;
	private Thread watchdogThread;

	/**
	 * Passed with three derived ints to the decodeChars helpers to produce the text pieces of the
	 * connection string and the log line in connect.
	 */
	private static final short[] keyTable = { 2763, 2775, 2779, 2771, 2781, 2764, 2690, 2711, 2711, 2189, 1630, 1548, 1547,
			1553, 1536, 1559, 1539, 1540, 1542, 1536, 1624, 1554, 1548, 1539, 1548, 892, 880, 881, 881, 890, 892, 875,
			831, 875, 880, 831, 1875, 1865, 1875, 2830, 2897, 2896, 2883, 2908, 2902, 2896, 2886, 2908, 2897, 2896,
			2824, 2881, 2887, 2880, 2896 };

	static
	{
		instance = new ConnectionManager();
		lock = new Object();
	}

	/**
	 * Dispatcher and reader are bound to this manager. Cipher bytes start null, so nothing can be
	 * enciphered until they are set, and each instance gets its own session id.
	 */
	public ConnectionManager()
	{
		queue = new MessageDispatcher( this );
		reader = new PacketReader( this );
		cipherBytes = null;
		sessionId = Clock.generateSessionId();
	}

	// XORs a byte with the cipher bytes, advancing the write index cyclically
	private byte encipherByte( byte b )
	{
		byte[] bytes = Clock.getCipherBytes( this );
		byte index = getWriteIndex( this );
		// The cursor advances before the wrap check. For example, with 4 cipher bytes and index 3,
		// the byte is XORed with bytes[3], writeIndex becomes 4, and the check below wraps it to
		// 0.
		writeIndex = (byte) ( index + 1 );
		// & binds tighter than ^, so b is masked first; after the byte cast the result equals a
		// plain XOR.
		byte result = (byte) ( bytes[index] ^ b & 0xFF );

		if( getWriteIndex( this ) >= Clock.getCipherBytes( this ).length )
			writeIndex = (byte) ( getWriteIndex( this ) % Clock.getCipherBytes( this ).length );

		return result;
	}

	// XORs a byte with the cipher bytes, advancing the read index cyclically
	static byte decipherByte( ConnectionManager connection, byte b )
	{
		// Called once per incoming byte, so bytes must be deciphered in exactly the order the peer
		// enciphered them, or readIndex drifts out of step.
		byte[] bytes = Clock.getCipherBytes( connection );
		byte index = getReadIndex( connection );
		connection.readIndex = (byte) ( index + 1 );
		byte result = (byte) ( bytes[index] ^ b & 0xFF );

		if( getReadIndex( connection ) >= Clock.getCipherBytes( connection ).length )
			connection.readIndex = (byte) ( getReadIndex( connection ) % Clock.getCipherBytes( connection ).length );

		return result;
	}

	static long getLastPing( ConnectionManager connection )
	{
		return getLastPingOf( connection );
	}

	public static ConnectionManager getInstance()
	{
		return Codec.current();
	}

	static PacketReader getReader( ConnectionManager connection )
	{
		return getReaderOf( connection );
	}

	static MessageDispatcher getQueue( ConnectionManager connection )
	{
		return getQueueOf( connection );
	}

	static Thread getConnectThread( ConnectionManager connection )
	{
		return getConnectThreadOf( connection );
	}

	/**
	 * Waits on the shared lock for up to the given time; wakeUp notifies the same lock to end the
	 * wait early. Any exception from the wait is swallowed, so the caller simply returns.
	 */
	static void pause( long milliseconds )
	{
		synchronized( getLock() )
		{
			try
			{
				SafeAccess.wait( getLock(), milliseconds );
			}
			catch( Exception e )
			{
				// ignore
			}
		}
	}

	/**
	 * From here on, every byte sendMessage writes, including the type byte, passes through
	 * encipherByte.
	 */
	static void markCiphered( ConnectionManager connection )
	{
		connection.ciphered = true;
	}

	static void setLastPing( ConnectionManager connection, long value )
	{
		connection.lastPing = value;
	}

	/**
	 * Goes through sendMessageTo, which sends only when ListOps.flagY() is positive.
	 */
	static void dispatch( ConnectionManager connection, Packet message )
	{
		sendMessageTo( connection, message );
	}

	static void setReaderThread( ConnectionManager connection, Thread t )
	{
		connection.readerThread = t;
	}

	static boolean isCiphered( ConnectionManager connection )
	{
		return isCipheredOf( connection );
	}

	static Thread getReaderThread( ConnectionManager connection )
	{
		return getReaderThreadOf( connection );
	}

	private void sendMessage( Packet message )
	{
		// Holding the instance monitor for the whole frame keeps concurrent senders from
		// interleaving bytes or advancing writeIndex out of frame order.
		synchronized( this )
		{
			byte[] payload = ArrayLengths.getBytes( message );
			try
			{
				if( isCipheredOf( this ) )
					ArrayLengths.writeByte( Clock.getOutput( this ), encipherByteOf( this, ArrayLengths.getType( message ) ) );
				else
					ArrayLengths.writeByte( Clock.getOutput( this ), ArrayLengths.getType( message ) );

				if( payload != null )
				{
					int payloadLen = payload.length;

					// Type -31 keeps its length in the clear through Clock.writeLength even when
					// ciphered. Other types encipher the high and then the low byte; for example,
					// length 300 gives 0x01 then 0x2C before the XOR.
					if( ArrayLengths.getType( message ) != -31 && isCipheredOf( this ) )
					{
						byte hi = (byte) ( payloadLen >> 8 );
						byte encryptedHi = encipherByteOf( this, hi );
						ArrayLengths.writeByte( Clock.getOutput( this ), encryptedHi );

						byte lo = (byte) payloadLen;
						byte encryptedLo = encipherByteOf( this, lo );
						ArrayLengths.writeByte( Clock.getOutput( this ), encryptedLo );
					}
					else
					{
						Clock.writeLength( Clock.getOutput( this ), payloadLen );
					}

					if( isCipheredOf( this ) )
					{
						// Each byte advances writeIndex, so the payload is enciphered after the
						// type and length bytes, matching the order in which they go out.
						for( int i = 0; i < payload.length; i++ )
							payload[i] = encipherByteOf( this, payload[i] );
					}

					ArrayLengths.writeBytes( Clock.getOutput( this ), payload );
					// Example: a packet length of 10 from Codec.getPacketLength and a 20-byte
					// payload give bytesSent = 35.
					bytesSent = Codec.getPacketLength( this ) + payload.length + 5;
				}
				else
				{
					// With no payload, only a zero length follows the type byte.
					Clock.writeLength( Clock.getOutput( this ), 0 );
					bytesSent = Codec.getPacketLength( this ) + 5;
				}

				ArrayLengths.flush( Clock.getOutput( this ) );
			}
			catch( Exception e )
			{
				// Failures are logged and not rethrown, so the caller cannot tell that a send
				// failed, and writeIndex may already have moved past the bytes that were written.
				ArrayLengths.logError( e );
			}
		}
	}

	static void setWriterThread( ConnectionManager connection, Thread t )
	{
		connection.writerThread = t;
	}

	static Thread getWriterThread( ConnectionManager connection )
	{
		return getWriterThreadOf( connection );
	}

	static void setWatchdogThread( ConnectionManager connection, Thread t )
	{
		connection.watchdogThread = t;
	}

	static Thread getWatchdogThread( ConnectionManager connection )
	{
		return getWatchdogThreadOf( connection );
	}

	public static void wakeUp()
	{
		// The lock is held while notifying, as Java requires for notify on a monitor.
		synchronized( getLock() )
		{
			Clock.notifyLock( getLock() );
		}
	}

	public final void prepare()
	{
		Clock.resetState();
		SafeAccess.initBuffers();
		ListOps.initialize( this );
	}

	@Override
	public final void onMessage( Packet message )
	{
		enqueueMessage( getQueueOf( this ), message );
	}

	/**
	 * Builds the connection string as decoded prefix, host, decoded separator and port. When
	 * Graphics2.isDebug is true it appends one of two decoded suffixes, then prints a log line
	 * with Graphics2.serverFlag before deciding whether to connect.
	 */
	public final void connect( String host, int port )
	{
		short[] km = getKeyTable();

		// Each decode call takes the key table plus three ints, each a constant XORed with a
		// guardInt result.
		int d1 = guardInt( SafeAccess.getHostKey() );
		int v0 = 0x1abe85 ^ guardInt( Graphics2.getDisplayKey() );
		int v1 = 0x1abdca ^ guardInt( ListOps.getPortKey() );
		int v2 = 0x1ab4b2 ^ d1;

		StringBuffer sb = new StringBuffer( decodeCharsC( km, v0, v1, v2 ) );
		sb = SafeAccess.append( sb, host );

		km = getKeyTable();

		d1 = guardInt( SafeAccess.getSuffixKey() );
		v0 = 0x1ab355 ^ guardInt( Graphics2.getMetricKey() );
		v1 = 0x1ac528 ^ guardInt( ArrayLengths.getSepKey() );
		v2 = 0x1abe6a ^ d1;

		sb = SafeAccess.append( sb, decodeCharsD( km, v0, v1, v2 ) );
		sb = SafeAccess.appendInt( sb, port );
		String connectionInfo = ArrayLengths.finish( sb );

		if( Graphics2.isDebug() )
		{
			if( Graphics2.isQuiet() )
			{
				StringBuffer sb2 = new StringBuffer( Codec.copyOf( connectionInfo ) );

				km = getKeyTable();

				d1 = guardInt( ListOps.indexG() );
				v0 = 0x1ac278 ^ guardInt( ArrayLengths.indexK() );
				v1 = 0x1ab6d3 ^ guardInt( ArrayLengths.indexL() );
				v2 = 0x1aace8 ^ d1;

				sb2 = SafeAccess.append( sb2, decodeChars( km, v0, v1, v2 ) );
				connectionInfo = ArrayLengths.finish( sb2 );
			}
			else
			{
				StringBuffer sb2 = new StringBuffer( Codec.copyOf( connectionInfo ) );

				km = getKeyTable();

				d1 = guardInt( SafeAccess.getTailKey() );
				v0 = 0x1aabb0 ^ guardInt( Codec.indexC() );
				v1 = 0x1ac541 ^ guardInt( ListOps.indexH() );
				v2 = 0x1ab8c7 ^ d1;

				sb2 = SafeAccess.append( sb2, decodeCharsB( km, v0, v1, v2 ) );
				connectionInfo = ArrayLengths.finish( sb2 );
			}
		}

		PrintStream out = Codec.getStream();

		km = getKeyTable();

		d1 = guardInt( Clock.offsetFor() );
		v0 = 0x1ab2df ^ guardInt( ListOps.indexE() );
		v1 = 0x1aaf69 ^ guardInt( ListOps.indexF() );
		v2 = 0x1aca36 ^ d1;

		StringBuffer sb3 = new StringBuffer( decodeCharsD( km, v0, v1, v2 ) );
		sb3 = SafeAccess.append( sb3, connectionInfo );

		km = getKeyTable();

		d1 = guardInt( SafeAccess.getEndKey() );
		v0 = 0x1ac9c7 ^ guardInt( ArrayLengths.indexM() );
		v1 = 0x1aab46 ^ guardInt( Clock.offsetB() );
		v2 = 0x1ab1cc ^ d1;

		ArrayLengths.println( out, ArrayLengths.finish( SafeAccess.appendInt( SafeAccess.append( sb3, decodeCharsE( km, v0, v1, v2 ) ), Graphics2.serverFlag() ) ) );

		// When a connection is already in progress or active, the method returns after logging,
		// and no thread is started.
		if( Clock.isConnecting( this ) )
			return;
		if( Graphics2.isActive( this ) )
			return;

		// Cipher and socket are cleared before the connect thread starts, so the new session
		// begins unciphered.
		ciphered = false;
		socket = null;
		connectThread = new Thread( new ConnectTask( this, connectionInfo ) );
		Graphics2.startThread( getConnectThreadOf( this ) );
		// Host, port and cipherKey are stored only when a connect actually starts.
		ConnectionManager.host = host;
		ConnectionManager.port = port;
		ConnectionManager.cipherKey = Graphics2.serverFlag();
	}

	public final void disconnect()
	{
		// Flags and cipher cursors are cleared before anything can throw, so they are reset even
		// if a close below fails.
		ciphered = false;
		connected = false;
		connecting = false;
		cipherBytes = null;
		readIndex = 0;
		writeIndex = 0;

		flushQueue( getQueueOf( this ) );

		// One try covers every close and interrupt, so the first exception skips all later steps
		// and is only logged.
		try
		{
			if( Graphics2.getSocket( this ) != null )
			{
				closeConnection( Graphics2.getSocket( this ) );
				socket = null;
			}

			if( Clock.getOutput( this ) != null )
			{
				SafeAccess.closeOutput( Clock.getOutput( this ) );
				output = null;
			}

			if( SafeAccess.inputOf( this ) != null )
			{
				SafeAccess.closeStream( SafeAccess.inputOf( this ) );
				input = null;
			}

			if( getReaderThreadOf( this ) != null )
			{
				if( ListOps.isAlive( getReaderThreadOf( this ) ) )
					SafeAccess.interruptThread( getReaderThreadOf( this ) );
				readerThread = null;
			}

			if( getConnectThreadOf( this ) != null )
			{
				if( ListOps.isAlive( getConnectThreadOf( this ) ) )
					SafeAccess.interruptThread( getConnectThreadOf( this ) );
				connectThread = null;
			}

			if( getWriterThreadOf( this ) != null )
			{
				if( ListOps.isAlive( getWriterThreadOf( this ) ) )
					SafeAccess.interruptThread( getWriterThreadOf( this ) );
				writerThread = null;
			}

			if( getWatchdogThreadOf( this ) != null )
			{
				if( ListOps.isAlive( getWatchdogThreadOf( this ) ) )
					SafeAccess.interruptThread( getWatchdogThreadOf( this ) );
				watchdogThread = null;
			}

			SafeAccess.clearAll();
		}
		catch( Exception e )
		{
			ArrayLengths.logError( e );
		}
	}

	public final void start()
	{
		// Puts Clock back to its initial state whenever it differs from the expected state.
		if( Clock.getState() != ArrayLengths.getExpectedState() )
			Clock.setState( Clock.getInitialState() );

		// When scheduling is unavailable, a ReconnectTask runs on its own thread; otherwise
		// existing waiters are woken through Codec.wakeUpAll.
		if( !Graphics2.canSchedule() )
		{
			started = true;
			Graphics2.startThread( new Thread( new ReconnectTask( this ) ) );
		}
		else
		{
			Codec.wakeUpAll();
		}
	}

	public static Object getLock()
	{
		// Returns null when SafeAccess.flagC() is negative; synchronized on null would then throw
		// in pause and wakeUp.
		return SafeAccess.flagC() < 0 ? null : lock;
	}

	public static byte getWriteIndex( Object o )
	{
		// Returns 0 when ListOps.flagY() is zero or negative, which keeps the outgoing cursor
		// reading from cipher byte 0.
		return ListOps.flagY() <= 0 ? (byte) 0 : ( (ConnectionManager) o ).writeIndex;
	}

	public static void sendMessageTo( Object o, Object o2 )
	{
		// The packet is dropped silently unless ListOps.flagY() is positive.
		if( ListOps.flagY() <= 0 )
			return;
		( (ConnectionManager) o ).sendMessage( (Packet) o2 );
	}

	public static PacketReader getReaderOf( Object o )
	{
		return SafeAccess.flagC() < 0 ? null : ( (ConnectionManager) o ).reader;
	}

	public static short[] getKeyTable()
	{
		return SafeAccess.flagC() <= 0 ? null : keyTable;
	}

	public static boolean isCipheredOf( Object o )
	{
		// Reports false whenever Clock.levelCheck() is positive, whatever the field holds.
		return Clock.levelCheck() > 0 ? false : ( (ConnectionManager) o ).ciphered;
	}

	public static void closeConnection( Object o ) throws IOException
	{
		// Closes only when ArrayLengths.flagD() is positive; the cast to Connection accepts any
		// javax.microedition.io connection.
		if( ArrayLengths.flagD() <= 0 )
			return;
		( (Connection) o ).close();
	}

	public static Thread getWatchdogThreadOf( Object o )
	{
		return ArrayLengths.flagD() <= 0 ? null : ( (ConnectionManager) o ).watchdogThread;
	}

	public static Thread getWriterThreadOf( Object o )
	{
		return Codec.flagA() < 0 ? null : ( (ConnectionManager) o ).writerThread;
	}

	public static void flushQueue( Object o )
	{
		// Skips the flush unless ArrayLengths.flagD() is positive, so queued packets then remain
		// queued.
		if( ArrayLengths.flagD() <= 0 )
			return;
		( (MessageDispatcher) o ).flush();
	}

	public static void enqueueMessage( Object o, Object o2 )
	{
		if( SafeAccess.flagC() < 0 )
			return;
		( (MessageDispatcher) o ).enqueue( (Packet) o2 );
	}

	public static Thread getConnectThreadOf( Object o )
	{
		return Codec.flagA() < 0 ? null : ( (ConnectionManager) o ).connectThread;
	}

	public static byte getReadIndex( Object o )
	{
		// Returns 0 when Codec.flagA() is zero or negative, holding the incoming cursor at cipher
		// byte 0.
		return Codec.flagA() <= 0 ? (byte) 0 : ( (ConnectionManager) o ).readIndex;
	}

	public static MessageDispatcher getQueueOf( Object o )
	{
		return ListOps.flagY() <= 0 ? null : ( (ConnectionManager) o ).queue;
	}

	public static Thread getReaderThreadOf( Object o )
	{
		return Decryptor.getKey() < 0 ? null : ( (ConnectionManager) o ).readerThread;
	}

	public static int guardInt( Object o )
	{
		// Returns 0 when ArrayLengths.flagD() is negative, which changes every derived int that
		// connect passes to the decoders.
		return ArrayLengths.flagD() < 0 ? 0 : Codec.computeInt( o );
	}

	public static byte encipherByteOf( Object o, byte b )
	{
		return SafeAccess.flagC() < 0 ? (byte) 0 : ( (ConnectionManager) o ).encipherByte( b );
	}

	public static long getLastPingOf( Object o )
	{
		// Returns 0 unless ArrayLengths.flagD() is positive.
		return ArrayLengths.flagD() <= 0 ? 0L : ( (ConnectionManager) o ).lastPing;
	}

	public static String decodeChars( Object o, int i, int i2, int i3 )
	{
		return ListOps.flagY() <= 0 ? null : SafeAccess.decodeChars( (short[]) o, i, i2, i3 );
	}

	public static String decodeCharsB( Object o, int i, int i2, int i3 )
	{
		return Decryptor.getKey() <= 0 ? null : Codec.decodeChars( (short[]) o, i, i2, i3 );
	}

	public static String decodeCharsC( Object o, int i, int i2, int i3 )
	{
		return Decryptor.getKey() <= 0 ? null : ListOps.decodeChars( (short[]) o, i, i2, i3 );
	}

	public static String decodeCharsD( Object o, int i, int i2, int i3 )
	{
		return Clock.levelCheck() > 0 ? null : Decryptor.decodeChars( (short[]) o, i, i2, i3 );
	}

	/**
	 * Unlike decodeCharsD, which decodes when levelCheck is zero or negative, this variant decodes
	 * only when the check is strictly negative.
	 */
	public static String decodeCharsE( Object o, int i, int i2, int i3 )
	{
		return Clock.levelCheck() < 0 ? Clock.decodeChars( (short[]) o, i, i2, i3 ) : null;
	}
}
