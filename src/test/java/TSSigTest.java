/*
 * Checks that each signal configuration part writes its line or lines: lights, light textures,
 * signal lights, sub-objects, sheets, script files and draw-state plates. When a required value is
 * missing, crDef returns a TSLogg key or message in place of the line. Indexed parts choose their
 * line by a number and give null where nothing is set. Out-of-range option values throw
 * IllegalArgumentException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Test;

/** The signal configuration lines. */
public class TSSigTest {

	@Test
	public void lightsAndLightTexturesWriteTheirLines() {
		TSSigLgt l = new TSSigLgt(0, "Red");
		// A light without a colour returns the TSSigLi1 key in place of its line.
		assertEquals(TSLogg.getKey("TSSigLi1"), l.crDef(true));
		l.setCol(255, 255, 0, 0);
		assertEquals("\tLightsTabEntry ( \"Red\"\t\tcolour ( 255 255 0 0 )\t) ", l.crDef(true));
		TSSigLTx t = new TSSigLTx(0, "Lt", "tex.ace");
		assertEquals(TSLogg.getKey("TSSigLT1"), t.crDef(true));
		t.setPos(0, 0, 0.5, 1);
		assertEquals("\tLightTex ( \"Lt\"\t\"tex.ace\"\t0 0 0.5 1 ) ", t.crDef(true));
		TSNameSet names = new TSNameSet();
		// The first file name gives false and is kept in the set. A later file that differs only
		// in case gives true.
		assertFalse(t.incFNme(names));
		assertTrue(new TSSigLTx(1, "X", "TEX.ACE").incFNme(names));
	}

	@Test
	public void signalLightWritesItsParts() {
		TSSigSgL s = new TSSigSgL(2, new TSSigLgt(0, "Green"));
		s.setLPos(new TSPos(0.1, 2, 0));
		s.setLRad(0.25);
		// The part number picks the line: 0 the header, 1 the position, 2 the radius, and 3 the
		// flags.
		assertEquals("\t\t\tSignalLight ( 2 \"Green\" ", s.crDef(0, true));
		assertEquals("\t\t\t\tPosition ( 0.1 2 0 ) ", s.crDef(1, true));
		assertEquals("\t\t\t\tRadius ( 0.25 ) ", s.crDef(2, true));
		// The flags line is left out until a flag is set.
		assertNull(s.crDef(3, true));
		s.setMsk(16);
		assertEquals("\t\t\t\tSignalFlags ( SEMAPHORE_CHANGE ) ", s.crDef(3, true));
		assertEquals(TSLogg.getKey("TSSigTL1"), new TSSigSgL().crDef(0, true));
	}

	@Test
	public void signalSubObjectWritesItsParts() {
		TSSigSObj o = new TSSigSObj(0, "HEAD1", "Head 1");
		// Without a type, the type line becomes a message holding -1.
		assertEquals(TSLogg.getMsg("TSSigSO3", -1), o.crDef(2, true));
		// chkTyp accepts the lower-case name, and the line writes it in upper case.
		o.chgTyp(TSSigSObj.chkTyp("signal_head"));
		assertEquals("\t\t\tSignalSubObj ( 0 \"HEAD1\" ", o.crDef(0, true));
		assertEquals("\t\t\t\t\"Head 1\" ", o.crDef(1, true));
		assertEquals("\t\t\t\tSigSubType ( SIGNAL_HEAD ) ", o.crDef(2, true));
		TSRefC link = new TSRefC(3);
		o.getJNRef(1).add(link);
		// With true, a link whose reference is not yet resolved gives a warning; with false, the
		// raw number 3 is written.
		assertEquals(TSLogg.getKey("TSSigSO4"), o.crDef(3, true));
		assertEquals("\t\t\t\tSigSubJnLinkIf ( 1 3 ) ", o.crDef(3, false));
		link.chgRef(new TSSigSObj(4, "X", null));
		assertTrue(o.toStr().endsWith("-1[(3,<NoV>)]}"));
		// Once the reference points to object 4, the line writes that object's number in place of
		// 3.
		assertEquals("\t\t\t\tSigSubJnLinkIf ( 1 4 ) ", o.crDef(3, true));
		assertNull(o.crDef(4, true));
		o.setOpt(5);
		o.setOpt(2);
		// The two options set above give the two flag words on this line.
		assertEquals("\t\t\t\tSignalFlags ( OPTIONAL BACK_FACING ) ", o.crDef(4, true));
		o.chgSigT(new TSSigTyp("Home"));
		assertEquals("\t\t\t\tSigSubSType ( \"Home\" ) ", o.crDef(8, true));
		o.chgSigT(new TSSigTyp(null));
		// A signal type without a name gives the TSSigSO5 key.
		assertEquals(TSLogg.getKey("TSSigSO5"), o.crDef(8, true));
		assertEquals(TSLogg.getKey("TSSigSO1"), new TSSigSObj().crDef(0, true));
	}

	@Test
	public void sheetScriptFileAndPlateWriteOrCheck() {
		assertEquals(TSLogg.getKey("TSSigSh1"), new TSSigSh().crDef(0, true));
		assertEquals("\t\t\"sh\"", new TSSigSh("sh", "Sheet").crDef(0, true));
		TSSigFle f = new TSSigFle("sigscr.dat");
		assertEquals("\tScriptFile ( sigscr.dat )", f.crDef(true));
		// A file name with a space is quoted; one without a space is not.
		assertEquals("\tScriptFile ( \"my scr.dat\" )", new TSSigFle("my scr.dat").crDef(true));
		assertEquals(TSLogg.getKey("TSSigFi1"), new TSSigFle().crDef(true));
		// Copying with 2 gives the name sigscr$$.dat.
		assertEquals("\tScriptFile ( sigscr$$.dat )", new TSSigFle(f, 2).crDef(true));
		File dir = new File("route");
		// Index 0 resolves the file in the route's folder, and index 1 gives null.
		assertEquals(new File(dir, "sigscr.dat"), f.getFile(new TSRoute(dir), 0));
		assertNull(f.getFile(new TSRoute(dir), 1));
		TSSigDrSt d = new TSSigDrSt(0, "Plate");
		d.setLOpt(40);
		assertTrue(d.isLOpt(40));
		assertFalse(d.isLOpt(8));
		assertEquals(2, d.set$SgLi(2));
		// set$SgLi returns 2 for 2 and -4 for 3.
		assertEquals(-4, d.set$SgLi(3));
		try {
			// 64 is outside the accepted range and throws, with the method name and the value in
			// the message.
			d.isLOpt(64);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(TSLogg.getMsg("Msg901", "isLOpt", 64, 1), e.getMessage());
		}
	}
}
