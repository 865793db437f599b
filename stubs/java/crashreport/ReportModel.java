// Stand-in for Firebase Crashlytics' CrashlyticsReport model: the thread part of a report.
package crashreport;

public final class ReportModel {
    private ReportModel() {
    }

    public static final class Thread {
        public final String name;
        public final int importance;
        public final ReadOnlyList<Object> frames;

        Thread(String name, int importance, ReadOnlyList<Object> frames) {
            this.name = name;
            this.importance = importance;
            this.frames = frames;
        }
    }

    public static final class ThreadBuilder {
        public String name;
        public Integer importance;
        public ReadOnlyList frames;

        @SuppressWarnings("unchecked")
        public Thread build() {
            // Names all three properties whatever is missing, where AutoValue's builder names only
            // the missing ones.
            if (name == null || importance == null || frames == null) {
                throw new IllegalStateException("Missing required properties: name, importance, frames");
            }
            return new Thread(name, importance, frames);
        }
    }
}
