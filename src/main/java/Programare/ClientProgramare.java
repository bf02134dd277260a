/*
 * Calls ServiciuProgramare, found in the naming service, with one operation from the arguments:
 * orar, ocupate, libere, ocupa <identificator> <A-B> or elibereaza <identificator> <A-B>.
 */
package Programare;

public class ClientProgramare
{

    public static void main(String[] args) throws Exception
    {
        // The ORB is initialised from the same args, so the -ORB options on the command line
        // decide how NameService is reached.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, null);
        org.omg.CosNaming.NamingContextExt nume = org.omg.CosNaming.NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
        ServiciuProgramare serviciu = ServiciuProgramareHelper.narrow(nume.resolve_str("ServiciuProgramare"));

        // Each -ORB option and the value after it are dropped, so argumente[0] is the operation.
        // For example, "-ORBInitialPort 1050 ocupa 7 9-10" becomes ocupa, 7, 9-10.
        String[] argumente = ServerProgramare.argumente(args);
        try
        {
            // An operation that matches no case prints nothing.
            switch (argumente[0])
            {
                case "orar":
                    afiseaza(serviciu.obtineOrar());
                    break;
                case "ocupate":
                    afiseaza(serviciu.obtineIntervaleOcupate());
                    break;
                case "libere":
                    afiseaza(serviciu.obtineIntervaleLibere());
                    break;
                case "ocupa":
                    // citesteInterval splits "9-10" on the dash into Interval(9, 10). The printed
                    // true or false is the service's answer.
                    System.out.println(serviciu.ocupaInterval(Integer.parseInt(argumente[1]), ServerProgramare.citesteInterval(argumente[2])));
                    break;
                case "elibereaza":
                    System.out.println(serviciu.elibereazaInterval(Integer.parseInt(argumente[1]), ServerProgramare.citesteInterval(argumente[2])));
                    break;
            }
        }
        catch (OrarNespecificat ex)
        {
            // The server raises this for every operation when it was started without any A-B
            // arguments.
            System.out.println(ex.getMessage());
        }
        orb.destroy();
    }

    // un interval pe linie, inceput-sfarsit
    private static void afiseaza(Interval[] intervale)
    {
        for (Interval interval : intervale)
        {
            // Each line has the same A-B form that citesteInterval reads back.
            System.out.println(interval.inceput + "-" + interval.sfarsit);
        }
    }
}
