/*
 * Checks that world objects (platform, pickup, car spawner, gantry) and sound regions write their
 * lines. Each line is picked by a field number and an index, and null is returned where nothing is
 * set. Defaults are preset by setDef, and missing parts are shown by TSLogg messages. Track-item
 * links go into two slots, and extra links are counted but not kept. TSQDef walks its world and
 * sound chains with a cursor and hands out numbers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** World and sound objects, and the chains of TSQDef. */
public class TSWrldTest {

	@Test
	public void platformWritesItsLinksAndBaseLines() {
		TSPlatform p = new TSPlatform(12, 0);
		// Both links go into slot 0 and are reported as 0.
		assertEquals(0, p.addTrI(0, 7));
		assertEquals(0, p.addTrI(0, 8));
		// The reference of the link to item 7 is pointed at item 70, so the resolved line below
		// writes 70.
		p.chgTrI(0, p.fndTrI(0, 7), null).chgRef(new TSTrItm(70));
		// setDef returns a label built from the class, the number and the field it preset.
		assertEquals("Platform(12)-VDbId", p.setDef(0x19, 12));
		assertEquals("\t\tUiD ( 12 )", p.crDef(0, 0, false, false));
		assertEquals("\t\tVDbId ( 4294967294 )", p.crDef(25, 0, false, false));
		assertEquals("\t\tTrItemId ( 0 70 )", p.crDef(16, 0, true, true));
		// The second link writes its raw number 8 when it is not resolved, and -1 when it is.
		assertEquals("\t\tTrItemId ( 0 8 )", p.crDef(16, 1, false, false));
		assertEquals("\t\tTrItemId ( 0 -1 )", p.crDef(16, 1, false, true));
		// Asked for resolved output, the unresolved second link gives the TSUidD61 message.
		assertEquals(TSLogg.getMsg("TSUidD61", 12), p.crDef(16, 1, true, true));
		// There is no third link, so the result is null.
		assertNull(p.crDef(16, 2, false, false));
	}

	@Test
	public void objectsWriteFileNamePositionAndDirection() {
		TSPickup p = new TSPickup(3, 0);
		// The file name, position and direction lines are null until they are set.
		assertNull(p.crDef(19, 0, false, false));
		assertNull(p.crDef(21, 0, false, false));
		assertNull(p.crDef(22, 0, false, false));
		p.chgFNme("coal pile.s");
		p.chgPos(new TSPos(1.5, -2.0, 300.25));
		p.chgDir(new TSQDir(0.0, 0.5, 0.0, 0.866025403));
		assertEquals("\t\tFileName ( \"coal pile.s\" )", p.crDef(19, 0, false, false));
		assertEquals("\t\tPosition ( 1.5 -2 300.25 )", p.crDef(21, 0, false, false));
		// The direction is written with at most seven decimals, so 0.866025403 becomes 0.8660254.
		assertEquals("\t\tQDirection ( 0 0.5 0 0.8660254 )", p.crDef(22, 0, false, false));
		assertNull(p.crDef(21, 1, false, false));
		TSSRgn s = new TSSRgn(5, 0);
		s.chgFNme("bell.ws");
		// A file name without a space is written without quotes.
		assertEquals("\t\tFileName ( bell.ws )", s.crDef(19, 0, false, 0));
	}

	@Test
	public void pickupAndCarSpawnerPresetTheirDefaults() {
		TSPickup p = new TSPickup(3, 0);
		assertEquals("Pickup(3)-SpeedRange", p.setDef(1, 3));
		assertEquals("\t\tSpeedRange ( 0 5 )", p.crDef(1, 0, false, false));
		assertEquals(0, p.addTrI(0, 9));
		// An unresolved link gives TSUidDG2 in place of the line.
		assertEquals(TSLogg.getMsg("TSUidDG2", 3), p.crDef(16, 0, true, false));
		TSCarSp c = new TSCarSp(4, 0);
		c.setDef(1, 4);
		c.setDef(2, 4);
		assertEquals("\t\tCarFrequency ( 5 )", c.crDef(1, 0, false, false));
		assertEquals("\t\tCarAvSpeed ( 20 )", c.crDef(2, 0, false, false));
	}

	@Test
	public void soundRegionWritesUidTrackTypeAndItems() {
		TSSRgn s = new TSSRgn(5, 0);
		// The UiD written is the region's number plus the offset passed in: 5 + 100 = 105.
		assertEquals("\t\tUiD ( 105 )", s.crDef(17, 0, false, 100));
		// The region has no track type yet, so the message holds its number 5.
		assertEquals(TSLogg.getMsg("TSSndD12", 5), s.crDef(2, 0, true, 0));
		s.chgTRef(new TStType(4, "Main", "a.vs", "b.vs"));
		assertEquals("\t\tSoundregionTrackType ( 4 )", s.crDef(2, 0, true, 0));
		s.addTrI(0, 6);
		assertEquals("\t\tTrItemId ( 0 6 )", s.crDef(16, 0, false, 0));
		assertEquals(TSLogg.getMsg("TSSndD11", 5), s.crDef(16, 0, true, 0));
		s.chgTrI(0, 0, null).chgRef(new TSTrItm(60));
		assertEquals("\t\tTrItemId ( 0 60 )", s.crDef(16, 0, true, 0));
		assertEquals("\t\tVDbId ( 4294967294 )", s.crDef(25, 0, false, 0));
	}

	@Test
	public void additionalItemsAreOnlyThoseTheObjectLacks() {
		TSCarSp c = new TSCarSp(1, 0);
		// A car spawner with nothing set lacks fields 1, 2 and 25. Once setMsk(1) is called, field
		// 1 is no longer listed.
		assertEquals((1 << 1) | (1 << 2) | (1 << 25), c.getCtl(2));
		c.setMsk(1);
		assertEquals((1 << 2) | (1 << 25), c.getCtl(2));
		TSGantry g = new TSGantry(2, 0);
		assertEquals(1 << 25, g.getCtl(2));
		// mskAdd is called on the class, so it changes what every gantry reports afterwards.
		TSGantry.mskAdd(0);
		assertEquals(0, g.getCtl(2));
	}

	@Test
	public void linksPastTheTwoSlotsAreCountedButNotKept() {
		TSCarSp c = new TSCarSp(1, 0);
		// Slot 0 of a car spawner rejects links with -2.
		assertEquals(-2, c.addTrI(0, 1));
		c.addTrI(1, 10);
		c.addTrI(1, 11);
		// A third link returns the count, 3, but only two are kept. Searching for it gives -3.
		assertEquals(3, c.addTrI(1, 12));
		assertEquals(2, c.get$TrI(1));
		assertEquals(1, c.fndTrI(1, 11));
		assertEquals(-3, c.fndTrI(1, 12));
		TSPlatform p = new TSPlatform(2, 0);
		p.addTrI(0, 1);
		p.addTrI(0, 2);
		assertEquals(3, p.addTrI(0, 3));
		assertEquals(2, p.get$TrI(0));
		assertEquals(-3, p.fndTrI(0, 3));
		// A platform has no slot 1, so the search returns -4.
		assertEquals(-4, p.fndTrI(1, 1));
	}

	@Test
	public void quadDefinitionWalksItsChains() {
		TSQDef q = new TSQDef();
		TSChain w = new TSChain();
		TSGantry g = new TSGantry(1, 0);
		TSPickup p = new TSPickup(2, 0);
		w.add(g);
		w.add(p);
		TSChain s = new TSChain();
		TSSRgn r = new TSSRgn(100001, 0);
		s.add(r);
		// The number passed with each chain is one it already holds (2 and 100001).
		q.chgWTab(w, 2);
		q.chgSTab(s, 100001);
		// getUid(true) starts at the head of the world chain, and getUid(false) steps on until the
		// end gives null.
		assertSame(g, q.getUid(true));
		assertSame(p, q.getUid(false));
		assertNull(q.getUid(false));
		assertSame(r, q.getSnd(true));
		assertNull(q.getSnd(false));
		// Passing true again restarts the walk at the head.
		assertSame(g, q.getUid(true));
		String t = q.toStr();
		assertTrue(t, t.startsWith("TSQDef{2(") && t.contains("TSGantry{1,") && t.contains("TSPickup{2,")
				&& t.contains("),1(TSSRgn{100001,") && t.endsWith("),2,100001}"));
		// Each getter gives one more than the number passed in: 2 + 1 = 3 and 100001 + 1 = 100002.
		assertEquals(3, q.getWId());
		assertEquals(100002, q.getSId());
		// getOId counts up by one on each call.
		assertEquals(1, q.getOId());
		assertEquals(2, q.getOId());
	}
}
