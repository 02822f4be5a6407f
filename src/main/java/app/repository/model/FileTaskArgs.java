/*
 * Mutable parameter holders, one per FileRepository update task, because each AsyncTask takes a
 * single argument type while the DAO calls need two or three values. A caller builds one object
 * and passes it to the matching FileRepository update method, and that task's doInBackground
 * unpacks it through the getters into a FileDao query. The object is read on a background thread
 * after execute, so changing it through a setter after submission may alter what gets written.
 */
package app.repository.model;

public class FileTaskArgs {
    /**
     * Feeds FileDao.updateExtendState: extend and state are written to every row whose
     * outputFilePath equals outPath.
     */
    public static class ExtendUpdateArgs {
        private String extend;
        private String state;
        private String outPath;

        public ExtendUpdateArgs(String extend, String state, String outPath) {
            this.extend = extend;
            this.state = state;
            this.outPath = outPath;
        }

        public String getState() {
            return state;
        }

        public String getOutPath() {
            return outPath;
        }

        public String getExtend() {
            return extend;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setOutPath(String outPath) {
            this.outPath = outPath;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }
    }

    /**
     * Used by UpdateProgressByPathTask; the constructor takes progress first, then the path.
     */
    public static class ProgressUpdateArgs {
        private String outPath;
        private int progress;

        public ProgressUpdateArgs(int progress, String outPath) {
            this.outPath = outPath;
            this.progress = progress;
        }

        public String getOutPath() {
            return outPath;
        }

        public int getProgress() {
            return progress;
        }

        public void setOutPath(String outPath) {
            this.outPath = outPath;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    /**
     * Constructor order is progress, then id.
     */
    public static class ProgressByIdArgs {
        private int progress;
        private int id;

        public ProgressByIdArgs(int progress, int id) {
            this.progress = progress;
            this.id = id;
        }

        public int getProgress() {
            return progress;
        }

        public int getId() {
            return id;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Bulk transition used by UpdateStateTask: every row in currentState is set to updateState.
     * For example, new StateChangeArgs(STATE_FAILED, STATE_DOING) marks all DOING rows FAILED.
     */
    public static class StateChangeArgs {
        private String updateState;
        private String currentState;

        public StateChangeArgs(String updateState, String currentState) {
            this.updateState = updateState;
            this.currentState = currentState;
        }

        public String getUpdateState() {
            return updateState;
        }

        public String getCurrentState() {
            return currentState;
        }

        public void setUpdateState(String updateState) {
            this.updateState = updateState;
        }

        public void setCurrentState(String currentState) {
            this.currentState = currentState;
        }
    }

    public static class StateByPathArgs {
        private String state;
        private String outPath;

        /**
         * Arguments arrive as (outPath, state), the reverse of the field order. Swapping them at a
         * call site still compiles because both are Strings.
         */
        public StateByPathArgs(String outPath, String state) {
            this.state = state;
            this.outPath = outPath;
        }

        public String getState() {
            return state;
        }

        public String getOutPath() {
            return outPath;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setOutPath(String outPath) {
            this.outPath = outPath;
        }
    }

    public static class StateByIdArgs {
        private String outputPath;
        private int id;
        private String state;

        /**
         * The constructor leaves outputPath null; it gets a value only through setOutputPath, and
         * UpdateStateByIdTask reads just id and state.
         */
        public StateByIdArgs(int id, String state) {
            this.id = id;
            this.state = state;
        }

        public String getState() {
            return state;
        }

        public int getId() {
            return id;
        }

        public String getOutputPath() {
            return outputPath;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOutputPath(String outputPath) {
            this.outputPath = outputPath;
        }
    }
}
