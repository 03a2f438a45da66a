/*
 * Checks that a quad position moves by offsets and wraps into the neighbouring quad, or reports a
 * missing neighbour. It also checks that a quaternion direction turns, inverts and multiplies and
 * rotates or moves points. Quads name their world files, shift their coordinates within limits and
 * sort in a set. Each test compares formatted strings, or messages from TSLogg.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.TreeSet;

import org.junit.Test;

/** Positions, directions, quads and tiles. */
public class TSPosTest {

	/**
	 * Builds a route from the given quads. chgQDf(null) is later used to fetch that set.
	 */
	private static TSRoute route(TSQuad... qs) {
		TreeSet<TSQuad> set = new TreeSet<>();
		for (TSQuad q : qs) set.add(q);
		TSRoute r = new TSRoute(new File("."));
		r.chgQDf(set);
		return r;
	}

	@Test
	public void positionWrapsIntoTheNeighbourQuad() {
		TSQuad q = new TSQuad(-1, 2, null, null, null), east = new TSQuad(0, 2, null, null, null);
		TSRoute r = route(q, east);
		TSQPos p = new TSQPos(-1, 2, new TSPos(1000, 5, 20));
		assertSame(q, p.fndWrld(r.chgQDf(null)));
		assertNull(p.addPos(r, 10, 1, 0));
		assertEquals("-1 2 1010 6 20", p.getPos(0));
		// x goes from 1010 to 1110, past the quad half width of 1024. It therefore wraps to 1110 -
		// 2048 = -938, and the quad's x goes from -1 to 0.
		assertNull(p.addPos(r, 100, 0, 0));
		assertEquals("0 2 -938 6 20", p.getPos(0));
		// getPos(4) leaves out the height.
		assertEquals("0 2 -938 20", p.getPos(4));
		TSCoo c = p.crCoo();
		assertEquals(-938.0, c.AbX, 1e-9);
		// The absolute z is quad z times 2048 plus the local z: 2*2048 + 20.
		assertEquals(2 * 2048 + 20.0, c.AbZ, 1e-9);
	}

	@Test
	public void positionWithoutQuadOrNeighbourIsReported() {
		TSQPos free = new TSQPos(3, 4, new TSPos(0, 0, 1000));
		// Without a route, z goes from 1000 to 1100 and wraps to 1100 - 2048 = -948 in quad z 5.
		// The message is returned but the position still changes.
		assertEquals(TSLogg.getMsg("TSQPosA1", 3, 5), free.addPos(null, 0, 0, 100));
		assertEquals("3 5 0 0 -948", free.getPos(0));
		TSQuad q = new TSQuad(-1, 2, null, null, null);
		TSRoute r = route(q);
		TSQPos p = new TSQPos(-1, 2, new TSPos(1000, 5, 20));
		p.fndWrld(r.chgQDf(null));
		// Here the neighbour quad 0,2 is missing from the route, so the message names it and the
		// position stays as it was.
		assertEquals(TSLogg.getMsg("TSQPosA2", "0,2"), p.addPos(r, 100, 0, 0));
		assertEquals("-1 2 1000 5 20", p.getPos(0));
	}

	@Test
	public void directionTurnsAndMovesAPoint() {
		TSQDir d = new TSQDir();
		assertNull(d.turn(Math.PI / 2));
		// Turning by pi/2 gives y = -sin(pi/4) and w = cos(pi/4), written with four decimals.
		assertEquals(" 0 -0.7071 0 0.7071", d.getDir(4));
		TSPos p = new TSPos(0, 0, 1);
		p.mul(d);
		// The turn rotates (0,0,1) to (1,0,0).
		assertEquals(" 1 0 0", p.getPos(4, 1));
		TSPos o = new TSPos();
		o.toEnd(d, 10, 0);
		// toEnd moves the point 10 along the direction, giving (10,0,0).
		assertEquals(" 10 0 0", o.getPos(4, 1));
		d.inv();
		p = new TSPos(0, 0, 1);
		p.mul(d);
		assertEquals(" -1 0 0", p.getPos(4, 1));
		TSQDir r = new TSQDir();
		r.raise(Math.PI);
		assertEquals(" -1 0 0 0", r.getDir(4));
		r.mul(new TSQDir(-1, 0, 0, 0));
		// (-1,0,0,0) times (-1,0,0,0) is i*i = -1, so the result is w = -1.
		assertEquals(" 0 0 0 -1", r.getDir(4));
		assertEquals("0.0,0.0,0.0,1.0", new TSQDir().getDir(true));
	}

	@Test
	public void quadNamesItsFilesAndTile() {
		TSQuad q = new TSQuad(-12489, 14772, null, null, null);
		assertNull(q.getInf(3));
		// getInf(3) was null before setNme, so the file names exist only after these calls.
		assertTrue(q.setNme(true));
		assertTrue(q.setNme(false));
		// The name holds the signed x and the signed z, each padded to six digits, followed by .w
		// or, for mode 5, .ws.
		assertEquals("w-012489+014772.w", q.getInf(3));
		assertEquals("w-012489+014772.ws", q.getInf(5));
		assertEquals("-01a4d768", q.getInf(6));
		// The sub quad lies at x + 1, that is -12488.
		TSQuad sub = new TSQuad(q, 1, 0);
		assertEquals("-12488 14772", sub.getInf(0));
		assertNull(q.chgTle(null));
		assertNotNull(sub.chgTle(null));
		assertEquals("-01a4d63c", sub.getInf(6));
		// The shift moves the quad to -12488 0, and its file name follows the move.
		assertNull(q.shft(1, -14772));
		assertEquals("-12488 0", q.getInf(1));
		assertEquals("w-012488+000000.w", q.getInf(3));
		// Shifts that fail return a message and leave the quad as it was. -12488 - 3897 = -16385
		// is the value reported.
		assertEquals(TSLogg.getMsg("TSQDfS03", -1), q.shft(0, -1));
		assertEquals(TSLogg.getMsg("TSQDfS01", -16385), q.shft(-3897, 0));
		assertEquals("-12488 0", q.getInf(1));
	}

	@Test
	public void quadsSortByDistanceFromTheOrigin() {
		TreeSet<TSQuad> set = new TreeSet<>();
		TSQuad a = new TSQuad(1, 0, null, null, null), b = new TSQuad(-1, 0, null, null, null),
				c = new TSQuad(0, 5, null, null, null);
		set.add(a);
		set.add(b);
		set.add(c);
		// (0,5) sorts before both quads at distance 1, and (-1,0) sorts before (1,0).
		assertSame(c, set.first());
		assertSame(b, set.higher(c));
		assertSame(a, set.last());
	}
}
