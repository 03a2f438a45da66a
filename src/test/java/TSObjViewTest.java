/*
 * Checks that an object class keeps case-insensitively unique shape definitions, writes them as
 * lines chosen by a bit mask and clones them. Further tests build view-sphere trees and check
 * adding, counting, pruning, renumbering, copying and merging spheres. The last ones cover
 * track-type lines and equality, and the range of option bits. Results are compared with literal
 * lines or TSLogg messages.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** Object classes, view spheres, track types and option bits. */
public class TSObjViewTest {

	/**
	 * Builds a sphere on the x axis, so the centre distances in the tests are plain differences of
	 * x.
	 */
	private static TSView view(int id, double x, double r) {
		TSView v = new TSView(id);
		v.setPos(new TSPos(x, 0, 0));
		v.setRad(r);
		return v;
	}

	@Test
	public void objectClassWritesAndClonesDefinitions() {
		TSObjLst lst = new TSObjLst("Rails");
		TSObjDef d = lst.add("Shapes/A.s");
		// A name that differs only in case is rejected with null.
		assertNull(lst.add("shapes/a.S"));
		assertTrue(d.setVal("A shape", 9));
		// Bits 0 to 3, 16 and 19 decide which lines crDef writes below.
		d.orMsk((1 << 0) | (1 << 1) | (1 << 2) | (1 << 3) | (1 << 16) | (1 << 19));
		ArrayList<String> l = new ArrayList<>();
		d.crDef(l);
		assertEquals(Arrays.asList("CarSpawner (", "\tFileName ( Shapes/A.s )", "\tClass ( \"Rails\" )",
				"\tShadow ( Treeline )", "\tDescription ( \"A shape\" )", ")"), l);
		// The clone keeps the template's file name, not the name passed in.
		TSObjDef c = lst.add("b.s", d);
		assertEquals("Shapes/A.s", c.getName());
		assertFalse(c.setVal("B", 15));
		d.setMsk(31);
		// After setMsk(31) the definition no longer gives a name.
		assertNull(d.getName());
		TSNameSet names = new TSNameSet();
		assertTrue(c.refers(names));
		names.add("SHAPES/a.S");
		// refers is true while the set lacks the file name and false once it holds it, even in
		// different case.
		assertFalse(c.refers(names));
		// A definition with nothing set writes nothing and returns null.
		assertNull(new TSObjDef().crDef(l));
	}

	@Test
	public void viewSpheresFormAHierarchy() {
		TSView root = view(0, 0, 100), c1 = view(1, 10, 20), c2 = view(2, 50, 60);
		assertNull(root.addVS(c1));
		assertNull(root.addVS(c2));
		// Adding a child a second time is refused, with a message holding its id.
		assertEquals(TSLogg.getMsg("TSViewA0", 1), root.addVS(c1));
		// The count includes the root: 1 + 2 = 3.
		assertEquals(3, root.count());
		ArrayList<String> out = new ArrayList<>();
		root.prtView(out);
		assertEquals(6, out.size());
		assertFalse(out.get(2).contains("<negative>"));
		// Only the last printed line, belonging to c2, is marked <negative>.
		assertTrue(out.get(5).endsWith("<negative>"));
		c1.incCnt(1);
		out.clear();
		// c1 was marked as used, so clrView removes only c2 and returns true.
		assertTrue(root.clrView(out));
		assertEquals(2, root.count());
		// Renumbering from 5 gives root 5 and c1 6 and returns the next number, 7; fndView(6)
		// finds c1 below.
		assertEquals(7, root.renID(5));
		TSQDef q = new TSQDef();
		q.chgView(root);
		q.chg$View(7);
		assertSame(c1, q.fndView(6));
		assertNull(q.fndView(7));
		assertEquals(Arrays.asList("\t\tVDbId ( 6 )", "\t\tPosition ( 10 0 0 )", "\t\tRadius ( 20 )"),
				Arrays.asList(c1.crDef("\t\t")));
		TSView u = view(3, 0, 1);
		u.incCnt(1);
		u.setPos(null);
		out.clear();
		// A used sphere with no position cannot be checked, so clrView returns false and reports
		// its id.
		assertFalse(u.clrView(out));
		assertEquals(Arrays.asList(TSLogg.getMsg("TSViewC1", 3)), out);
	}

	@Test
	public void viewSpheresAreCopiedAndMerged() {
		TSView root = view(0, 0, 100), c1 = view(1, 10, 20);
		root.addVS(c1);
		// The copy of c1 is shifted by 1 in x (10 becomes 11) and placed under a new top sphere.
		// crVS passes the copy back through the static TSUtil.RetVal.
		TSView top = c1.crVS(null, 1, 0, 0);
		TSView copy = (TSView) TSUtil.RetVal;
		assertEquals(2, top.count());
		assertSame(copy, top.getIt().next());
		assertEquals("Position ( 11 0 0 )", copy.crDef("")[1]);
		TSView r2 = view(0, 0, 100), k = view(1, 10, 20);
		r2.addVS(k);
		TSView target = view(9, 0, 50);
		target.setPos(new TSPos(0, 0, 5));
		// The target's radius becomes 105, which is the distance 5 to r2's centre plus r2's radius
		// of 100.
		assertSame(target, k.conVS(target));
		assertEquals("Radius ( 105 )", target.crDef("")[2]);
		assertSame(TSUtil.RetVal, target.getIt().next());
		TSView a = view(0, 0, 1);
		// The centre moves to the midpoint, 2, and the radius becomes half the distance, 2, plus
		// a's radius, 1, which gives 3.
		a.mrgVal(view(1, 4, 0));
		assertEquals(Arrays.asList("VDbId ( 0 )", "Position ( 2 0 0 )", "Radius ( 3 )"), Arrays.asList(a.crDef("")));
	}

	@Test
	public void trackTypeLinesAndCompare() {
		TStType t = new TStType(0, "Ab", "x.vs", "y.vs");
		// The 16-character prefix is padded with 9 spaces, so the first file name starts at column
		// 25.
		assertEquals("TrackType ( \"Ab\"         \"x.vs\" \"y.vs\" ) ", t.crLine(25));
		// With width 60, the part before the file names is expected to be 47 characters long.
		assertEquals(47 + "\"x.vs\" \"y.vs\" ) ".length(), t.crLine(60).length());
		// Equality compares only the two file names, ignoring case; the number and the name play
		// no part.
		assertTrue(t.equals(new TStType(1, "Other", "X.VS", "Y.vs")));
		assertFalse(t.equals(new TStType(1, "Ab", "x.vs", "z.vs")));
	}

	@Test
	public void optionBitsOutsideTheWordThrow() {
		TSOpts o = new TSOpts();
		assertFalse(o.setMsk(31));
		assertTrue(o.chkMsk(31));
		// getMsk(-1) returns the whole word, and with only bit 31 set that is Integer.MIN_VALUE.
		assertEquals(Integer.MIN_VALUE, o.getMsk(-1));
		try {
			// Bit numbers outside 0 to 31 throw, and the Msg901 text names the method and the bad
			// value.
			o.chkMsk(32);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(TSLogg.getMsg("Msg901", "chkMsk", 32, 1), e.getMessage());
		}
		try {
			TSOpts.setMsk(-1, 0);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(TSLogg.getMsg("Msg901", "setMsk", -1, 1), e.getMessage());
		}
	}
}
