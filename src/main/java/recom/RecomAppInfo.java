package recom;

/**
 * A recommended app: its weight, and range, the running total of weights up to this app.
 */
public class RecomAppInfo {

    public String pkgName;
    public int weight;
    public int range;

    @Override
    public String toString() {
        return "RecomAppInfo{pkgName=" + pkgName + ", weight=" + weight + ", range=" + range + '}';
    }
}
