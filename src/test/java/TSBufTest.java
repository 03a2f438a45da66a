/*
 * Checks TSBuf's token readers: keywords, integers, floats, hex digits, raw bracket text and
 * "+"-joined arrays. Input comes from a string or from a UTF-16 TSFile. Bad input makes a reader
 * return a sentinel and store a TSLogg message, which is read back with getErr. The last test
 * copies a file through TSBuf into an output TSFile, rewriting one value. It then checks the
 * byte-order mark and the lines of the copy.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Reading and writing the simulator's text through TSBuf and TSFile. */
public class TSBufTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes a byte-order mark followed by UTF-16LE text, so the file starts with bytes FF FE, the
	 * same form checked on the copy below.
	 */
	private File utf16(String text) throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), ("\uFEFF" + text).getBytes(StandardCharsets.UTF_16LE));
		return f;
	}

	@Test
	public void readsValuesFromAString() {
		TSBuf b = new TSBuf("Tr_Worldfile ( 12 +3.5 00FF skip ( a ( b ) c ) 7 _x ( 1 ) 8 ) tail");
		// The keyword is returned in lower case and its opening bracket is consumed, which puts
		// the bracket level at 1.
		assertEquals("tr_worldfile", b.getKE(true));
		assertEquals(1, b.getBrL());
		assertEquals(12L, b.getNV());
		assertEquals(3.5, b.getFV(), 0);
		// Four hex digits 00FF give 255.
		assertEquals(255, b.getHV(4));
		// 7 comes straight after 255, so the whole skip ( a ( b ) c ) block is passed over. The 8
		// after it shows that _x ( 1 ) is passed over too.
		assertEquals(7L, b.getNV());
		assertEquals(8L, b.getNV());
		// skpFwd consumes the closing bracket and returns the level to 0.
		assertFalse(b.skpFwd());
		assertEquals(0, b.getBrL());
		assertEquals("tail", b.getKE(false));
		assertNull(b.getErr());
		// Once the data runs out, getKE gives null without storing an error.
		assertNull(b.getKE(false));
		b = new TSBuf("Obj ( a ( b c ) \"d \\\"e\\\"\" ) rest");
		b.getKE(true);
		// skpVal returns the raw text inside the brackets, with nested brackets and escaped quotes
		// kept.
		assertEquals(" a ( b c ) \"d \\\"e\\\"\" ", b.skpVal());
		assertFalse(b.skpFwd());
		assertEquals("rest", b.getKE(false));
		b = new TSBuf("Text ( a skip ( b ) c ) rest");
		b.getKE(true);
		// Unlike the case above, a skip block inside the value is dropped from the returned text.
		assertEquals(" a c ", b.skpVal());
		assertFalse(b.skpFwd());
		assertEquals("rest", b.getKE(false));
		// getArr splits on white space, treats "+" as a joiner and stops at the closing bracket.
		assertArrayEquals(new String[] { "a", "b", "c" }, new TSBuf("a + b c )").getArr());
	}

	@Test
	public void badInputStoresItsError() {
		TSBuf b = new TSBuf("abc");
		// Each failing reader returns its own value: getNV -2 (or -1 after skip, 0 on empty
		// input), getFV 2E99 and getHV -4 or -2.
		assertEquals(-2L, b.getNV());
		assertEquals(TSLogg.getMsg("TSBuf013", "abc", 3, 0), b.getErr());
		b = new TSBuf("x1");
		assertEquals(2E99, b.getFV(), 0);
		assertEquals(TSLogg.getMsg("TSBuf033", "x1", 2, 0), b.getErr());
		b = new TSBuf("FF");
		assertEquals(-4, b.getHV(4));
		assertEquals(TSLogg.getMsg("TSBuf024", "FF", 4, 2), b.getErr());
		b = new TSBuf("ZZZZ");
		assertEquals(-2, b.getHV(4));
		b = new TSBuf("Word x");
		// A keyword with no opening bracket after it gives null, and the message holds the
		// lower-cased word.
		assertNull(b.getKE(true));
		assertEquals(TSLogg.getMsg("TSBuf051", "word"), b.getErr());
		b = new TSBuf("skip 5");
		assertEquals(-1L, b.getNV());
		assertEquals(TSLogg.getMsg("TSBuf012", 5), b.getErr());
		b = new TSBuf("");
		assertEquals(0L, b.getNV());
		assertEquals(TSLogg.getKey("TSBuf011"), b.getErr());
		// A "+" with nothing before it (index 0) or nothing after it (index 1) makes getArr fail.
		b = new TSBuf("+ a )");
		assertNull(b.getArr());
		assertEquals(TSLogg.getMsg("TSBuf061", 0), b.getErr());
		b = new TSBuf("a + )");
		assertNull(b.getArr());
		assertEquals(TSLogg.getMsg("TSBuf062", 1), b.getErr());
	}

	@Test
	public void readsAUtf16FileAcrossLines() throws Exception {
		// The header line is read as a plain token, and the blank line is skipped. The brackets of
		// the block span several lines of the file.
		File f = utf16("SIMISA@@@@@@@@@@JINX0w0t______\r\n\r\nTr_Worldfile (\r\n\tCarSpawner ( UiD ( 5 ) )\r\n)\r\n");
		TSFile in = new TSFile(f, false);
		TSBuf b = new TSBuf(in);
		assertEquals("SIMISA@@@@@@@@@@JINX0w0t______", b.getKE(false));
		assertEquals("tr_worldfile", b.getKE(true));
		assertEquals("carspawner", b.getKE(true));
		assertEquals("uid", b.getKE(true));
		assertEquals(5L, b.getNV());
		assertFalse(b.skpFwd(1));
		assertNull(b.getVal(1));
		assertNull(b.getErr());
		assertEquals(5, b.getStat(true));
		in.close();
		// A missing file gives null data and an error text that names the file.
		TSFile missing = new TSFile(new File(tmp.getRoot(), "none"), false);
		assertNull(missing.getData());
		assertTrue(missing.getErr().contains("none"));
	}

	@Test
	public void copiesAFileWithAChange() throws Exception {
		File src = utf16("Tr_Worldfile (\r\n\tCarSpawner ( UiD ( 5 ) )\r\n)\r\n");
		File dst = tmp.newFile();
		TSFile out = new TSFile(dst, true);
		TSBuf b = new TSBuf(new TSFile(src, false), out);
		// getNext(false) returns true at the end of the data; the loop copies everything it reads
		// to out.
		while (!b.getNext(false)) {
			// When the next key is uid, its number is read and then replaced by "6"; modData
			// returns false when it succeeds.
			if (b.advPtr("uid")) {
				b.getKE(true);
				b.getNV(true);
				assertFalse(b.modData("6"));
			}
		}
		assertNull(b.getErr());
		// close returns null when writing succeeded.
		assertNull(out.close());
		byte[] bytes = Files.readAllBytes(dst.toPath());
		assertEquals((byte) 0xFF, bytes[0]);
		assertEquals((byte) 0xFE, bytes[1]);
		TSFile back = new TSFile(dst, false);
		// Reading the copy back shows the three lines unchanged except for 5 becoming 6.
		assertEquals("Tr_Worldfile (", back.getData());
		assertEquals("\tCarSpawner ( UiD ( 6 ) )", back.getData());
		assertEquals(")", back.getData());
		assertNull(back.getData());
		assertEquals(-1, back.getStat(false));
	}
}
