// Stands in for the Socket.IO server that relays the agent's app to its connected devices.
const { Server } = require('socket.io');
const devices = require('./devices');

/** The agent's app authenticates with its connect id and the token of its login. */
function attachRelay(httpServer, agentForToken) {
  const io = new Server(httpServer);
  io.use((socket, next) => {
    const { connectId, token } = socket.handshake.auth || {};
    const agent = agentForToken(token);
    if (!agent || agent.connectId !== connectId) return next(new Error('Unauthorized'));
    socket.data.connectId = connectId;
    next();
  });
  io.on('connection', (socket) => {
    const agentConnectId = socket.data.connectId;
    socket.join(agentConnectId);
    console.log(`[socket] agent ${agentConnectId} connected`);
    for (const event of devices.events) {
      socket.on(event, (msg) => {
        const answer = devices.handle(event, msg || {}, agentConnectId);
        console.log(`[socket] ${event} -> ${answer ? answer[0] : 'no answer'}`);
        if (answer) socket.emit(answer[0], answer[1]);
      });
    }
    socket.on('disconnect', () => console.log(`[socket] agent ${agentConnectId} disconnected`));
  });
  return {
    appConnected: (agentConnectId, connectId) => io.to(agentConnectId).emit('EVENT_APP_CONNECTED', connectId),
  };
}

module.exports = { attachRelay };
