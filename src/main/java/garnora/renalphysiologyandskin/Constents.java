/*
 * Static ad-flow and connectivity state shared across screens and the ad dialog.
 */
package garnora.renalphysiologyandskin;

public class Constents {
    public static boolean loadedAdsDismiss = false;
    public static int adsCount =0;
    public static boolean internetAvailable = false;
}
