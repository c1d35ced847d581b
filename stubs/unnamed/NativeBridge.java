// Stand-in for the on-device model downloaded at run time: labels texts that look like personal data.
package unnamed;

public class NativeBridge {
    public static String[] predict(int task, float[][] dense, String[] texts) {
        String[] labels = new String[texts.length];
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i];
            boolean personal = text.contains("@") || text.replaceAll("\\D", "").length() >= 7;
            labels[i] = personal ? "personal" : "none";
        }
        return labels;
    }
}
