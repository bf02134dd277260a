// Fiecare apel trece prin stub si ServiciuProgramarePOA._invoke, ca in server.
package Programare;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each test builds its own servant, so occupied intervals set in one test never reach another.
 */
public class ServiciuProgramareImplTest
{

    private static org.omg.CORBA.ORB orb;

    @BeforeClass
    public static void pornesteOrb() throws Exception
    {
        orb = org.omg.CORBA.ORB.init(new String[0], null);
        // The root POA manager has to be active before the stub calls are dispatched. In its
        // initial holding state, requests wait.
        org.omg.PortableServer.POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
    }

    // serviciul cu orarul 14-18 9-12, cu 10-11 ocupat de 7
    private static ServiciuProgramare serviciu() throws Exception
    {
        // The schedule is given unsorted, 14-18 before 9-12. obtineOrar returns it in that order,
        // while libere sorts it by start.
        ServiciuProgramare serviciu = new ServiciuProgramareImpl(new Interval[] {new Interval(14, 18), new Interval(9, 12)})._this(orb);
        // This succeeds because 10-11 lies wholly inside the free interval 9-12.
        assertTrue(serviciu.ocupaInterval(7, new Interval(10, 11)));
        return serviciu;
    }

    private static String text(Interval[] intervale)
    {
        String rezultat = "";
        for (Interval interval : intervale)
        {
            rezultat += interval.inceput + "-" + interval.sfarsit + " ";
        }
        // trim removes the trailing space, and an empty array gives "".
        return rezultat.trim();
    }

    @Test
    public void obtineOrar() throws Exception
    {
        assertEquals("14-18 9-12", text(serviciu().obtineOrar()));
    }

    @Test
    public void ocupaSiObtineIntervaleOcupate() throws Exception
    {
        ServiciuProgramare serviciu = serviciu();
        assertTrue(serviciu.ocupaInterval(8, new Interval(14, 18)));
        assertTrue(serviciu.ocupaInterval(8, new Interval(9, 10)));
        // ocupate is keyed by inceput in a TreeMap, so the result is ordered 9, 10, 14 whatever
        // the order of the calls.
        assertEquals("9-10 10-11 14-18", text(serviciu.obtineIntervaleOcupate()));
    }

    @Test
    public void obtineIntervaleLibere() throws Exception
    {
        // 9-12 is split around the occupied 10-11 into 9-10 and 11-12. 14-18 has nothing occupied,
        // so it stays whole.
        assertEquals("9-10 11-12 14-18", text(serviciu().obtineIntervaleLibere()));
    }

    @Test
    public void elibereazaInterval() throws Exception
    {
        ServiciuProgramare serviciu = serviciu();
        assertTrue(serviciu.elibereazaInterval(7, new Interval(10, 11)));
        // Once 10-11 is released, 9-12 is returned as a single free interval again.
        assertEquals("9-12 14-18", text(serviciu.obtineIntervaleLibere()));
    }

    @Test
    public void ocupaRefuzaIntervalSuprapusInAfaraOraruluiSauInvalid() throws Exception
    {
        ServiciuProgramare serviciu = serviciu();
        // 9-11 overlaps the occupied 10-11, 11-13 runs past the end at 12, and 11-11 fails inceput
        // < sfarsit.
        assertFalse(serviciu.ocupaInterval(8, new Interval(9, 11)));
        assertFalse(serviciu.ocupaInterval(8, new Interval(11, 13)));
        assertFalse(serviciu.ocupaInterval(8, new Interval(11, 11)));
        assertEquals("10-11", text(serviciu.obtineIntervaleOcupate()));
    }

    @Test
    public void elibereazaRefuzaAltIdentificatorSauAltInterval() throws Exception
    {
        ServiciuProgramare serviciu = serviciu();
        // The identifier 8 is wrong, the end 12 differs from 11, and nothing is occupied starting
        // at 14.
        assertFalse(serviciu.elibereazaInterval(8, new Interval(10, 11)));
        assertFalse(serviciu.elibereazaInterval(7, new Interval(10, 12)));
        assertFalse(serviciu.elibereazaInterval(7, new Interval(14, 15)));
        assertEquals("10-11", text(serviciu.obtineIntervaleOcupate()));
    }

    @Test
    public void orarNespecificatAjungeLaApelant()
    {
        ServiciuProgramare serviciu = new ServiciuProgramareImpl(new Interval[0])._this(orb);
        // An empty schedule makes every operation throw, and the user exception comes back through
        // _invoke to the stub.
        assertThrows(OrarNespecificat.class, () -> serviciu.obtineOrar());
        assertThrows(OrarNespecificat.class, () -> serviciu.obtineIntervaleOcupate());
        assertThrows(OrarNespecificat.class, () -> serviciu.obtineIntervaleLibere());
        assertThrows(OrarNespecificat.class, () -> serviciu.ocupaInterval(7, new Interval(10, 11)));
        assertThrows(OrarNespecificat.class, () -> serviciu.elibereazaInterval(7, new Interval(10, 11)));
    }
}
