// Stands in for the connected devices (the app on the phones that dial the offers), answering the agent's socket events.
const { randomUUID } = require('node:crypto');
const data = require('./data.json');

const devices = new Map();

/** Pairs a device with an agent; a device is online from its pairing on. */
function pair(connectId, agentConnectId) {
  let device = devices.get(connectId);
  if (!device) {
    device = {
      connectId,
      appName: `Device ${connectId}`,
      state: 'STATE_RUNNING',
      balance: data.device.airtimeBalance,
      used: 0,
      offers: data.device.offers.map((offer) => ({ id: randomUUID(), isActive: true, ...offer })),
    };
    devices.set(connectId, device);
  }
  device.agentConnectId = agentConnectId;
  return device;
}

function forward(device, transaction) {
  const fail = (response) => ({ transactionId: transaction.id, status: 'FAILED', response });
  if (device.state !== 'STATE_RUNNING') return fail(`Device app is ${device.state}`);
  const price = transaction.offer ? transaction.offer.price : transaction.amount;
  if (device.balance < price) return fail('Insufficient airtime');
  device.balance -= price;
  device.used += price;
  return { transactionId: transaction.id, status: 'SUCCESS', response: `Sent to ${transaction.customerPhone}` };
}

function updateOffer(device, offer) {
  const index = device.offers.findIndex((o) => o.id === offer.id);
  if (index < 0) return { device: device.connectId, offerId: offer.id, success: false, message: 'Offer not found on device' };
  device.offers[index] = { ...device.offers[index], ...offer };
  return { device: device.connectId, offerId: offer.id, success: true, message: 'Offer updated' };
}

const handlers = {
  'app.status': (d) => ['app.status.ack', { device: d.connectId, appState: d.state, isConnected: true }],
  'app_state.set': (d, msg) => {
    d.state = msg.state;
    return ['app_state.changed', { device: d.connectId, state: d.state }];
  },
  'airtime_balance.sync': (d) => ['airtime_balance.sync.ack', { connectId: d.connectId, balance: d.balance }],
  'airtime_used.sync': (d) => ['airtime_used.sync.ack', { device: d.connectId, used: d.used }],
  'offers.get': (d) => ['offers.get.ack', { device: d.connectId, offers: d.offers }],
  'offer.update': (d, msg) => ['offer.update.ack', updateOffer(d, msg.offer || {})],
  'transaction.forward': (d, msg) => ['transaction.forward.ack', forward(d, msg.transaction || {})],
};

/**
 * The device's answer to an event as [event, payload]. A device not paired with this agent is
 * offline: it answers only a status query (as not connected) and fails forwarded transactions.
 */
function handle(event, msg, agentConnectId) {
  const device = devices.get(msg && msg.device);
  if (!device || device.agentConnectId !== agentConnectId) {
    if (event === 'app.status') return ['app.status.ack', { device: msg.device, appState: 'STATE_STOPPED', isConnected: false }];
    if (event === 'transaction.forward') {
      const id = msg.transaction && msg.transaction.id;
      return ['transaction.forward.ack', { transactionId: id, status: 'FAILED', response: 'Device offline' }];
    }
    return null;
  }
  return handlers[event](device, msg);
}

module.exports = { pair, handle, events: Object.keys(handlers) };
