/*
 * Servant of ServiciuProgramare: the schedule given at start and, in memory, the occupied
 * intervals with their identifiers. An Interval is [inceput, sfarsit), valid when inceput < sfarsit.
 */
package Programare;

public class ServiciuProgramareImpl extends ServiciuProgramarePOA
{

    // orarul dat la pornire; gol cand nu a fost specificat
    private final Interval[] orar;
    // intervalele ocupate si identificatorii lor, dupa inceput
    private final java.util.TreeMap<Integer, Interval> ocupate = new java.util.TreeMap<>();
    private final java.util.HashMap<Integer, Integer> identificatori = new java.util.HashMap<>();

    public ServiciuProgramareImpl(Interval[] orar)
    {
        this.orar = orar;
    }

    public synchronized Interval[] obtineOrar() throws OrarNespecificat
    {
        verificaOrar();
        return orar;
    }

    public synchronized Interval[] obtineIntervaleOcupate() throws OrarNespecificat
    {
        verificaOrar();
        return ocupate.values().toArray(new Interval[0]);
    }

    public synchronized Interval[] obtineIntervaleLibere() throws OrarNespecificat
    {
        verificaOrar();
        return libere().toArray(new Interval[0]);
    }

    public synchronized boolean ocupaInterval(int identificator, Interval interval) throws OrarNespecificat
    {
        verificaOrar();
        if (interval.inceput >= interval.sfarsit)
        {
            return false;
        }
        // doar un interval aflat in intregime intr-un interval liber
        for (Interval liber : libere())
        {
            if (liber.inceput <= interval.inceput && interval.sfarsit <= liber.sfarsit)
            {
                ocupate.put(interval.inceput, interval);
                identificatori.put(interval.inceput, identificator);
                return true;
            }
        }
        return false;
    }

    public synchronized boolean elibereazaInterval(int identificator, Interval interval) throws OrarNespecificat
    {
        verificaOrar();
        // doar exact intervalul ocupat de acelasi identificator
        Interval ocupat = ocupate.get(interval.inceput);
        if (ocupat == null || ocupat.sfarsit != interval.sfarsit || identificatori.get(interval.inceput) != identificator)
        {
            return false;
        }
        ocupate.remove(interval.inceput);
        identificatori.remove(interval.inceput);
        return true;
    }

    private void verificaOrar() throws OrarNespecificat
    {
        if (orar.length == 0)
        {
            throw new OrarNespecificat("orarul nu a fost specificat");
        }
    }

    // orarul fara intervalele ocupate, dupa inceput
    private java.util.List<Interval> libere()
    {
        Interval[] sortat = orar.clone();
        java.util.Arrays.sort(sortat, java.util.Comparator.comparingInt(interval -> interval.inceput));
        java.util.List<Interval> rezultat = new java.util.ArrayList<>();
        for (Interval interval : sortat)
        {
            int inceput = interval.inceput;
            for (Interval ocupat : ocupate.subMap(interval.inceput, interval.sfarsit).values())
            {
                if (inceput < ocupat.inceput)
                {
                    rezultat.add(new Interval(inceput, ocupat.inceput));
                }
                inceput = ocupat.sfarsit;
            }
            if (inceput < interval.sfarsit)
            {
                rezultat.add(new Interval(inceput, interval.sfarsit));
            }
        }
        return rezultat;
    }
}
